/*
 * Handles the cancel icon of the double-frame preview dialog by only dismissing the dialog,
 * without setting a result or finishing the activity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DoubleFrameCancelClickListener implements View.OnClickListener {
    final DoubleFramePreviewListener previewListener;
    final Dialog dialog;

    DoubleFrameCancelClickListener(DoubleFramePreviewListener previewListener, Dialog dialog) {
        this.previewListener = previewListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
