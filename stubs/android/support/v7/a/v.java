// Stand-in for android.support.v7.app.AppCompatActivity (obfuscated v) on android.app.Activity; g() is getSupportActionBar.
package android.support.v7.a;

import android.app.Activity;

public class v extends Activity {
    public a g() {
        return new a(getActionBar());
    }
}
