/*
 * Handles the save action. It first sets permissionMode to 1, which the denial dialog's listener
 * reads to pick its saving message. If both storage permissions are already granted, it saves and
 * shares right away; if either is missing, it calls requestStoragePermission.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionCheckListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    StoragePermissionCheckListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionMode = 1;
        // Both read and write must be held before saving.
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.saveAndShare();
        } else {
            activity.requestStoragePermission();
        }
    }
}
