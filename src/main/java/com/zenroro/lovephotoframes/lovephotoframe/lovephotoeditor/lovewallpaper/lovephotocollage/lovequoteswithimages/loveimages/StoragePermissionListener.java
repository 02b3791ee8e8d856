/*
 * Requests read and write external storage together with request code 0, then closes the dialog;
 * the user's answer arrives in the activity's permission result callback, not here.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionListener implements View.OnClickListener {
   final singleframedownloadscreen activity;
   final Dialog dialog;

   StoragePermissionListener(singleframedownloadscreen activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
   public void onClick(View view) {
      // These are the same two permissions GalleryPickListener checks before it opens the picker.
      ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
      this.dialog.dismiss();
   }
}
