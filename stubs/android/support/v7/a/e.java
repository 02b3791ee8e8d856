// Stand-in for android.support.v7.app.ActionBarActivity (obfuscated e).
package android.support.v7.a;

public class e extends v {
}
