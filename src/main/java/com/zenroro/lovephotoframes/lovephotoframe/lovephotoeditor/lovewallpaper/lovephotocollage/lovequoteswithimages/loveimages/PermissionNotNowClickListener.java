/*
 * Not-now button of the storage permission dialog in TextFrameGreetingD: it shows a toast chosen
 * by the activity's permissionType, then closes the dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PermissionNotNowClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;
   final Dialog dialog;

   PermissionNotNowClickListener(TextFrameGreetingD editframe, Dialog dialog) {
      super();
      activity = editframe;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // permissionType 0 gets the access-photos message; any other value, such as the 1 that
      // SaveClickListener stores, gets the save-photos message.
      if (activity.permissionType == 0) {
         Toast.makeText(activity.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
      } else {
         Toast.makeText(activity.getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
      }
      dialog.dismiss();
   }
}
