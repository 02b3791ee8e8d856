/*
 * Handles the Edit button of the double-frame preview dialog. After closing the dialog, it
 * finishes the activity with result code 444, a typeee of "edit", the full path of the chosen
 * frame's icon and the downloaded paths list. While a download is running, it only shows a wait
 * toast and keeps the activity open.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class DoubleFrameEditClickListener implements View.OnClickListener {
    final DoubleFramePreviewListener previewListener;
    final Dialog dialog;

    DoubleFrameEditClickListener(DoubleFramePreviewListener previewListener, Dialog dialog) {
        this.previewListener = previewListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the check, so the preview also closes in the toast case.
        dialog.dismiss();
        if (!previewListener.adapter.activity.downloading) {
            Intent intent = new Intent();
            intent.putExtra("typeee", "edit");
            // The path joins storageDir, the fixed .ic folder and the local name at this row's
            // position. For example, a localNames entry x.jpg gives
            // .../LoveRomanticPhotoFrames/doubleframes/data/.ic/x.jpg.
            intent.putExtra("icpathvalll", previewListener.adapter.activity.storageDir.getAbsolutePath()
                    + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/" + previewListener.adapter.activity.localNames.get(previewListener.position));
            intent.putStringArrayListExtra("downloadedphotoframepaths", previewListener.adapter.activity.downloadedPaths);
            previewListener.adapter.activity.setResult(444, intent);
            previewListener.adapter.activity.finish();
            previewListener.adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } else {
            Toast.makeText(previewListener.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
