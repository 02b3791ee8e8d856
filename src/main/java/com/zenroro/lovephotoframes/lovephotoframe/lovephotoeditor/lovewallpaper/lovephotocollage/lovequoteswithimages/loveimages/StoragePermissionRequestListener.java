/*
 * On click, asks the system for storage read and write permission in one request with code 0, then
 * dismisses the gallery's permission dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionRequestListener implements View.OnClickListener {

    final SavedGallery gallery;

    StoragePermissionRequestListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    @TargetApi(16)
    public void onClick(View v) {
        // Returns at once; the user's answer arrives later, tagged with request code 0, through
        // the activity's permission result callback.
        ActivityCompat.requestPermissions(this.gallery, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        this.gallery.permissionDialog.dismiss();
    }
}
