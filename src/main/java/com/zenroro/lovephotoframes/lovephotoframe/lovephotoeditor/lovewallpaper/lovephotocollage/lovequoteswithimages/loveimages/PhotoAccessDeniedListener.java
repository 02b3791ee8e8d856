/*
 * Closes the storage permission dialog after a long toast saying that photos cannot be reached
 * until storage permission is allowed in app settings; it makes no permission request.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PhotoAccessDeniedListener implements View.OnClickListener {
   final singleframedownloadscreen activity;
   final Dialog dialog;

   PhotoAccessDeniedListener(singleframedownloadscreen activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // The long duration keeps the longer message up long enough to read.
      Toast.makeText(this.activity.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
      this.dialog.dismiss();
   }
}
