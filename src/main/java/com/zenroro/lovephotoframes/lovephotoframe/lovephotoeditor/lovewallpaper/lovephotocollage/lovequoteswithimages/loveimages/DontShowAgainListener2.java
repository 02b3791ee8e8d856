/*
 * Records that the swipe dialog should not be shown again by storing false under "show_dialog" in
 * the owner's preferences, then closes that dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DontShowAgainListener2 implements View.OnClickListener {
    final masking_class owner;

    DontShowAgainListener2(masking_class masking_class) {
        this.owner = masking_class;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.owner.prefs.edit();
        editor.putBoolean("show_dialog", false);
        // apply writes the preference in the background, so the dismiss below does not wait for
        // storage.
        editor.apply();
        this.owner.swipeDialog.dismiss();
    }
}
