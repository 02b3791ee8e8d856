/*
 * Tells the user, with a long toast, what a refused storage permission blocks, then closes the
 * dialog. permissionMode 0 means reading photos; any other value, such as the 1 set by the save
 * button's listener, means saving.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class StoragePermissionDeniedToastListener implements View.OnClickListener {
    final Shapescollageactivity activity;
    final Dialog dialog;

    StoragePermissionDeniedToastListener(Shapescollageactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // mode 0 = picking photos, otherwise saving
        if (activity.permissionMode == 0) {
            // The long duration gives the long message time to be read.
            Toast.makeText(activity.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        }
        // The dialog closes in both branches, and no permission request is made here.
        dialog.dismiss();
    }
}
