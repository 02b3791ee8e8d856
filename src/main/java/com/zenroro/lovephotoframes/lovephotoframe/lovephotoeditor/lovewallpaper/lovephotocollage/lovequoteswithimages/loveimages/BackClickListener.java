/*
 * Handles the back button of the frame preview dialog. It closes the dialog, then ends the hosting
 * activity with result code 444, returning the type "back" and the list of downloaded frame paths.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PreviewClickListener parent;
    final Dialog dialog;

    BackClickListener(PreviewClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("typeee", "back");
        // The downloaded paths go out under the same extra key on both the back and the edit
        // result.
        intent.putStringArrayListExtra("downloadedphotoframepaths", parent.adapter.activity.downloadedPaths);
        // The result is set before finish so the caller receives it when this activity closes.
        parent.adapter.activity.setResult(444, intent);
        parent.adapter.activity.finish();
        parent.adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
}
