/*
 * Handles the preview dialog's edit button. After closing the dialog, it records the chosen frame
 * position on the activity and opens the system image picker. If either storage permission is
 * missing, it asks for permission first instead. While a download runs, it only shows a toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

class GalleryPickListener implements View.OnClickListener {
   final Dialog dialog;
   final FrameItemClickListener clickListener;

   GalleryPickListener(FrameItemClickListener clickListener, Dialog dialog) {
      this.clickListener = clickListener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      if(!this.clickListener.adapter.activity.downloadInProgress) {
         // This is stored before the picker opens so that the activity's result handling knows
         // which frame the picked photo belongs to.
         this.clickListener.adapter.activity.selectedPosition = this.clickListener.position;
         // Both read and write access are required; StoragePermissionListener requests the same
         // pair.
         if(ActivityCompat.checkSelfPermission(this.clickListener.adapter.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
               && ActivityCompat.checkSelfPermission(this.clickListener.adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // This shared static state is set before the picker opens, and this path sets it to 1.
            PhotoPickState.pickSource = 1;
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The activity's onActivityResult receives request code 1 for this pick.
            this.clickListener.adapter.activity.startActivityForResult(intent, 1);
         } else {
            this.clickListener.adapter.activity.showStoragePermissionDialog();
         }
      } else {
         Toast.makeText(this.clickListener.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
      }

   }
}
