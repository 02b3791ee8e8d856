/*
 * Click handler that stores show_dialog1 as false in the activity's preferences and then dismisses
 * swipeDialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final NameFrameSelection activity;

    DismissDialogClickListener2(NameFrameSelection activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("show_dialog1", false);
        // apply writes to disk asynchronously, so the dismiss below does not wait for the write.
        editor.apply();
        activity.swipeDialog.dismiss();
    }
}
