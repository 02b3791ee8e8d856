// Stand-in for android.support.v7.app.AppCompatActivity (obfuscated v) on android.app.Activity; g() is getSupportActionBar.
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class v extends Activity {
    public a g() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a(bar);
    }
}
