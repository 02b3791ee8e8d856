/*
 * Requests read and write external storage permissions for the screen under request code 0, then
 * dismisses the dialog that holds the button.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionDialogListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;
    final Dialog dialog;

    StoragePermissionDialogListener(PhotoCakeFrameGreetingD screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        // The request runs asynchronously and its result reaches the screen's permission callback
        // with code 0. The dialog is closed without waiting for it.
        ActivityCompat.requestPermissions(screen, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        dialog.dismiss();
    }
}
