package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Saves show_dialog1 as false, so the swipe hint is not shown again, then dismisses it.
 */
class SwipeDialogClickListener implements View.OnClickListener {
    final DoubleFrameSelection selection;

    SwipeDialogClickListener(DoubleFrameSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = selection.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        editor.apply();
        selection.swipeDialog.dismiss();
    }
}
