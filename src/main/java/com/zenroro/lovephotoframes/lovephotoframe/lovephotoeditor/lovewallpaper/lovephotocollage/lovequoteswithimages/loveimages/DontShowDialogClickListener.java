/*
 * Handles a click by saving show_dialog1 as false in the activity's shared preferences and then
 * closing the activity's swipe dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DontShowDialogClickListener implements View.OnClickListener {
    final greetingsdownloadscreen activity;

    DontShowDialogClickListener(greetingsdownloadscreen activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        // apply writes to disk in the background without blocking the click, while the in-memory
        // preferences already read false.
        editor.apply();
        activity.swipeDialog.dismiss();
    }
}
