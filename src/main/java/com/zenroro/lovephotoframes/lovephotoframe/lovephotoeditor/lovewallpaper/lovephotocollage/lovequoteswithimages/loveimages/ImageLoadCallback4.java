/*
 * A Picasso callback for a grid item's icon. A successful load needs no action. A failed load
 * hides the item's downloading animation and progress bar and shows a fallback icon, so the cell
 * is not left blank.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageLoadCallback4 implements Callback {
   final FrameGridAdapter2 adapter;
   final Button downloadingButton;
   final ProgressBar progressBar;
   final ImageView frameImage;

   ImageLoadCallback4(FrameGridAdapter2 adapter, Button downloadingButton, ProgressBar progressBar, ImageView frameImage) {
      this.adapter = adapter;
      this.downloadingButton = downloadingButton;
      this.progressBar = progressBar;
      this.frameImage = frameImage;
   }

   @Override
   public void onSuccess() {}

   @Override
   public void onError() {
      // These views are hidden whether or not a download for this item is running.
      this.downloadingButton.setVisibility(View.INVISIBLE);
      this.progressBar.setVisibility(View.INVISIBLE);
      this.frameImage.setImageResource(R.mipmap.cake_icon);
   }
}
