/*
 * Save button. It shares the image right away if both storage permissions are granted; otherwise
 * it shows the permission dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class SaveClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   SaveClickListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      // permissionType is set before either branch, so it is already 1 when the permission dialog
      // appears.
      activity.permissionType = 1;
      // Both permissions must be granted; if either one is missing, the dialog is shown.
      if(ActivityCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
         activity.shareImage();
      } else {
         activity.showPermissionDialog();
      }
   }
}
