// Stand-in for android.support.v7.app.AppCompatActivity on android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        // Returns a new wrapper on each call, unlike the library, which keeps one action bar
        // instance.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
