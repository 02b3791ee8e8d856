// Stand-in for BoomMenuButton.Builder (obfuscated m): collects the sub-buttons and the listener, a(button) installs them.
package com.nightonke.boommenu;

import android.graphics.drawable.Drawable;

public class m {
    private Drawable[] icons = new Drawable[0];
    private int[][] colors = new int[0][];
    private String[] texts = new String[0];
    private o listener;

    public m a(Drawable[] icons, int[][] colors, String[] texts) {
        this.icons = icons;
        this.colors = colors;
        this.texts = texts;
        return this;
    }

    public m a(com.nightonke.boommenu.b.b buttonType) { return this; }
    public m a(com.nightonke.boommenu.b.a boomType) { return this; }
    public m a(com.nightonke.boommenu.b.f placeType) { return this; }
    public m a(int boomShadowX, int boomShadowY) { return this; }
    public m b(int subShadowX, int subShadowY) { return this; }

    public m a(o listener) {
        this.listener = listener;
        return this;
    }

    public void a(BoomMenuButton button) {
        button.init(icons, colors, texts, listener);
    }
}
