/*
 * Stores false under "show_dialog1" in the owner's preferences and closes its swipe dialog. The
 * key differs from the "show_dialog" key written for masking_class, so the two screens keep
 * separate settings.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class NameDontShowListener implements View.OnClickListener {
    final nameframedownloadscreen owner;

    NameDontShowListener(nameframedownloadscreen nameframedownloadscreen) {
        this.owner = nameframedownloadscreen;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.owner.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        editor.apply();
        this.owner.swipeDialog.dismiss();
    }
}
