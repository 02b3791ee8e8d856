/*
 * Asks for read and write external storage permissions together, with request code 0, when the
 * dialog's confirm button is clicked, then closes the dialog. The request is asynchronous: the
 * user's answer arrives later in the activity's permission result callback, not in this method.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionRequestDialogListener implements View.OnClickListener {
    final SingleFrameSelection selection;
    final Dialog dialog;

    PermissionRequestDialogListener(SingleFrameSelection selection, Dialog dialog) {
        this.selection = selection;
        this.dialog = dialog;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        ActivityCompat.requestPermissions(selection, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        dialog.dismiss();
    }
}
