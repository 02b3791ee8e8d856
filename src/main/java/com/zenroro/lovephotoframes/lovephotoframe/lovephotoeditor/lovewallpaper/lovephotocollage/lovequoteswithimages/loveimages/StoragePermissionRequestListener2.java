/*
 * Asks for both external storage permissions on the collage activity with request code 0, then
 * closes the dialog at once. The user's answer arrives later in the activity's permission result
 * callback, not in this listener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionRequestListener2 implements View.OnClickListener {
    final Shapescollageactivity activity;
    final Dialog dialog;

    StoragePermissionRequestListener2(Shapescollageactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        dialog.dismiss();
    }
}
