package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

/**
 * Handles the deny choice in the storage permission dialog by explaining the consequence and
 * closing the dialog.
 */
class PhotoAccessDeniedListener implements View.OnClickListener {
   final singleframedownloadscreen activity;
   final Dialog dialog;

   PhotoAccessDeniedListener(singleframedownloadscreen activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // A duration of 1 is Toast.LENGTH_LONG, so the longer message stays up long enough to read.
      Toast.makeText(this.activity.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", 1).show();
      this.dialog.dismiss();
   }
}
