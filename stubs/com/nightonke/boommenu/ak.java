// Stand-in for com.nightonke.boommenu.Util (obfuscated ak): a() = getInstance, a(dp) = dp2px, c(color) = getPressedColor.
package com.nightonke.boommenu;

import android.content.res.Resources;
import android.graphics.Color;

public class ak {
    private static final ak INSTANCE = new ak();

    public static ak a() {
        return INSTANCE;
    }

    public int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public int c(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
