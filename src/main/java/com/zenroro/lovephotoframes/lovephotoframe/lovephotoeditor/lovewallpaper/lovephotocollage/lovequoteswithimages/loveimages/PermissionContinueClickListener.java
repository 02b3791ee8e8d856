/*
 * Continue button of a storage permission dialog in TextFrameGreetingD: it asks the system for
 * read and write storage together, then closes the dialog it was given.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionContinueClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;
   final Dialog dialog;

   PermissionContinueClickListener(TextFrameGreetingD editframe, Dialog dialog) {
      super();
      activity = editframe;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // The answer arrives in the activity's permission callback with request code 0.
      ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
      dialog.dismiss();
   }
}
