/*
 * Dismisses the screen's swipe dialog and stores false under "show_dialog1" in the screen's shared
 * preferences, so code reading that key can skip showing it again; apply writes the change in the
 * background.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener(doubleframedownloadscreen doubleframedownloadscreen1) {
        screen = doubleframedownloadscreen1;
    }
    final doubleframedownloadscreen screen;

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = screen.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        editor.apply();
        screen.swipeDialog.dismiss();
    }
}
