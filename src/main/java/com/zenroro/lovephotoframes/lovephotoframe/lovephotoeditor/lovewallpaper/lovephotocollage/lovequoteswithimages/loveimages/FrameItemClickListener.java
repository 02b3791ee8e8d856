/*
 * Handles taps on a frame's image. An installed item, recognised by its visible done icon, opens a
 * preview dialog one and a half frames wide that shows the saved file through Picasso. The
 * dialog's cancel, back and edit controls are wired to DialogDismissListener3, BackButtonListener2
 * and GalleryPickListener, which reach the activity and the position through this listener. An
 * item that is not installed is downloaded the same way DownloadClickListener2 does it. Both paths
 * refuse to act while downloadInProgress is set, and with no network the listener only shows a
 * toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

class FrameItemClickListener implements View.OnClickListener {
   final ImageView doneIcon;
   /**
    * This is the index into the activity's parallel lists; GalleryPickListener and
    * PreviewImageCallback2 read it from here.
    */
   final int position;
   final Button downloadingButton;
   final ProgressBar progressBar;
   final ImageView downloadButton;
   final View itemView;
   final FrameGridAdapter2 adapter;

   FrameItemClickListener(FrameGridAdapter2 adapter, ImageView doneIcon, int position, Button downloadingButton, ProgressBar progressBar, ImageView downloadButton, View itemView) {
      this.adapter = adapter;
      this.doneIcon = doneIcon;
      this.position = position;
      this.downloadingButton = downloadingButton;
      this.progressBar = progressBar;
      this.downloadButton = downloadButton;
      this.itemView = itemView;
   }

   @Override
   public void onClick(View view) {
      // A visible done icon is how this listener tells that the frame is installed.
      if(this.doneIcon.getVisibility() == View.VISIBLE) {
         // Already installed: show a preview dialog of the saved frame.
         if(!this.adapter.activity.downloadInProgress) {
            Dialog dialog = new Dialog(this.adapter.activity);
            // The transparent background leaves only the dialog layout visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.show_image_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button backButton = (Button)dialog.findViewById(R.id.back);
            RelativeLayout dialogLayout = (RelativeLayout)dialog.findViewById(R.id.maindialogid);
            Button editButton = (Button)dialog.findViewById(R.id.edit);
            ImageView previewImage = (ImageView)dialog.findViewById(R.id.downloadedimage);
            LinearLayout dialogLinearLayout = (LinearLayout)dialog.findViewById(R.id.dialoglinear);
            ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
            // Integer division makes this 1.5 times the frame size, rounded down for odd values;
            // for example frameWidth 401 gives 401 + 200 = 601.
            layoutParams.width = this.adapter.activity.frameWidth + this.adapter.activity.frameWidth / 2;
            layoutParams.height = this.adapter.activity.frameHeight + this.adapter.activity.frameHeight / 2;
            previewImage.setLayoutParams(layoutParams);
            // The outer layouts get the same width so that the dialog fits the enlarged preview.
            layoutParams = dialogLayout.getLayoutParams();
            layoutParams.width = this.adapter.activity.frameWidth + this.adapter.activity.frameWidth / 2;
            dialogLayout.setLayoutParams(layoutParams);
            layoutParams = dialogLinearLayout.getLayoutParams();
            layoutParams.width = this.adapter.activity.frameWidth + this.adapter.activity.frameWidth / 2;
            dialogLinearLayout.setLayoutParams(layoutParams);
            // DownloadFinishedUpdater fills this frameFileNames entry. LoadFramesTask2 adds it as
            // an empty string, so it names a file only for frames downloaded on this screen.
            String framePath = "file://" + this.adapter.activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/" + this.adapter.activity.frameFileNames.get(this.position);

            // If the load fails, PreviewImageCallback2 shows a warning icon in place of the frame.
            Picasso.with(this.adapter.activity.getApplicationContext()).load(framePath).into(previewImage, new PreviewImageCallback2(this, previewImage));
            ImageView cancelIcon = (ImageView)dialog.findViewById(R.id.cancel);
            cancelIcon.setOnClickListener(new DialogDismissListener3(this, dialog));
            backButton.setOnClickListener(new BackButtonListener2(this, dialog));
            editButton.setOnClickListener(new GalleryPickListener(this, dialog));
            dialog.show();
         } else {
            Toast.makeText(this.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
         }
      } else if(this.adapter.activity.isNetworkAvailable()) {
         if(!this.adapter.activity.downloadInProgress) {
            this.downloadingButton.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            // As in DownloadClickListener2, hiding and disabling the button blocks a second
            // download of this item.
            this.downloadButton.setEnabled(false);
            this.downloadButton.setVisibility(View.INVISIBLE);
            if(this.progressBar.getVisibility() == View.INVISIBLE) {
               // Here view is the frame image, whose id getView set to the item position.
               this.adapter.activity.downloadFrame(this.itemView, view.getId());
            }
         } else {
            Toast.makeText(this.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
         }
      } else {
         Toast.makeText(this.adapter.activity.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
      }

   }
}
