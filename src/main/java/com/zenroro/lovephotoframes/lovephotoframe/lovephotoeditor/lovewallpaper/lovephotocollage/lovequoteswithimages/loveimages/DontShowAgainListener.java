/*
 * Records in the screen's preferences that the dialog keyed show_dialog1 should no longer be
 * shown, once the box is checked.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class DontShowAgainListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoCakeFrameGreetingD screen;

    DontShowAgainListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking writes nothing, so after false is stored this listener never sets the flag
        // back. apply() saves the change asynchronously.
        if (isChecked) {
            SharedPreferences.Editor editor = screen.prefs.edit();
            editor.putBoolean("show_dialog1", false);
            editor.apply();

        }
    }
}
