// Stand-in for android.support.v7.app.ActionBar: a wrapper over the framework action bar.
package android.support.v7.app;

/**
 * This stub is concrete and forwards each call to the framework bar, while the support library's
 * ActionBar is abstract.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setLogo(int resId) {
        bar.setLogo(resId);
    }

    public void setIcon(int resId) {
        bar.setIcon(resId);
    }

    public void setDisplayUseLogoEnabled(boolean useLogo) {
        bar.setDisplayUseLogoEnabled(useLogo);
    }

    public void setDisplayShowHomeEnabled(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    public void setDisplayHomeAsUpEnabled(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }
}
