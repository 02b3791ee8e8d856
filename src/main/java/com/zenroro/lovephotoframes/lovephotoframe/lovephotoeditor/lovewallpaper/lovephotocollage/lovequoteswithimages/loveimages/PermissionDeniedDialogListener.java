/*
 * Handles the refusing button of a storage permission dialog on the single-frame screen: shows a
 * long toast explaining that photos cannot be read without the storage permission, then closes the
 * dialog without requesting anything.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PermissionDeniedDialogListener implements View.OnClickListener {
    final SingleFrameSelection selection;
    final Dialog dialog;

    PermissionDeniedDialogListener(SingleFrameSelection selection, Dialog dialog) {
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(selection.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }
}
