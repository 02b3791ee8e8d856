/*
 * Stores show_dialog1 as false in the selection's preferences, then dismisses infoDialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class SingleDontShowListener implements View.OnClickListener {
    final SingleFrameSelection selection;

    SingleDontShowListener(SingleFrameSelection selection) {
        this.selection = selection;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor edit = selection.preferences.edit();
        edit.putBoolean("show_dialog1", false);
        // apply() writes to disk asynchronously, so the dismiss below does not wait on storage.
        edit.apply();
        selection.infoDialog.dismiss();
    }
}
