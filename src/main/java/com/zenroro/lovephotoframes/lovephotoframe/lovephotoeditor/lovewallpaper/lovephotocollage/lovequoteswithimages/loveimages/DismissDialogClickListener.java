/*
 * Turns off the show_dialog1 flag in the activity's preferences and then dismisses its
 * swipeDialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final GreetingSelection activity;

    DismissDialogClickListener(GreetingSelection selection) {
        this.activity = selection;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        this.activity.swipeDialog.dismiss();
    }
}
