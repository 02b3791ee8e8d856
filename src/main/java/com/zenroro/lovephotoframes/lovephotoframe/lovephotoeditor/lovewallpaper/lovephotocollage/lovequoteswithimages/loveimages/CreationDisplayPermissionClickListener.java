/*
 * Asks for read and write external storage permissions on behalf of CreationDisplay, then closes
 * its permission dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CreationDisplayPermissionClickListener implements View.OnClickListener {
    final CreationDisplay display;

    CreationDisplayPermissionClickListener(CreationDisplay display) {
        this.display = display;
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        // The answer comes back asynchronously to the activity's permission result callback with
        // request code 0. The dialog is dismissed without waiting for it.
        ActivityCompat.requestPermissions(display, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        display.permissionDialog.dismiss();
    }
}
