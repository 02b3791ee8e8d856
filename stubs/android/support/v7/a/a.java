// Stand-in for android.support.v7.app.ActionBar (obfuscated a): a wrapper over the framework action bar.
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    public void a(int resId) {
        bar.setIcon(resId);
    }

    public void b(int resId) {
        a(resId);
    }

    public void a(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    public void b(boolean show) {
        a(show);
    }

    public void c(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
