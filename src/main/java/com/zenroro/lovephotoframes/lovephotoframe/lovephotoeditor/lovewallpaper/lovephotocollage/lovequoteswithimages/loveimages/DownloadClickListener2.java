/*
 * Starts a frame download when an item's download button is tapped. It acts only when the network
 * is up and no other download is running, because the activity tracks one downloadInProgress flag
 * for the whole grid. In any other case it only shows a short toast explaining why nothing
 * happened.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

class DownloadClickListener2 implements View.OnClickListener {
   final Button downloadingButton;
   final ProgressBar progressBar;
   final ImageView downloadButton;
   final View itemView;
   final FrameGridAdapter2 adapter;

   DownloadClickListener2(FrameGridAdapter2 adapter, Button downloadingButton, ProgressBar progressBar, ImageView downloadButton, View itemView) {
      this.adapter = adapter;
      this.downloadingButton = downloadingButton;
      this.progressBar = progressBar;
      this.downloadButton = downloadButton;
      this.itemView = itemView;
   }

   @Override
   public void onClick(View view) {
      if(this.adapter.activity.isNetworkAvailable()) {
         if(!this.adapter.activity.downloadInProgress) {
            this.downloadingButton.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.INVISIBLE);
            // Disabling and hiding the button stops a second tap from starting a duplicate
            // download of the same item.
            this.downloadButton.setEnabled(false);
            this.downloadButton.setVisibility(View.INVISIBLE);
            if(this.progressBar.getVisibility() == View.INVISIBLE) {
               // view.getId() is the item position, because FrameGridAdapter2.getView sets the
               // button's id to its position.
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
