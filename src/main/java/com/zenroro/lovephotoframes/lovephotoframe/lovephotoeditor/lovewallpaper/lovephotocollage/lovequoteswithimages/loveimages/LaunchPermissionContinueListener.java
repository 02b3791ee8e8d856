/*
 * Continue button of the permission dialog. It requests external storage read and write with
 * request code 0, then dismisses the dialog. The result arrives in the activity's
 * onRequestPermissionsResult.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class LaunchPermissionContinueListener implements View.OnClickListener {
    final Name_on_Cake_Launch launch;

    LaunchPermissionContinueListener(Name_on_Cake_Launch launch) {
        this.launch = launch;
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        ActivityCompat.requestPermissions(launch, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        launch.permissionDialog.dismiss();
    }
}
