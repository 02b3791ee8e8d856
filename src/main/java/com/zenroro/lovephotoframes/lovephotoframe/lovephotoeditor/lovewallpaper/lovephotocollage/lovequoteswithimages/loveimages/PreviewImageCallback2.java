/*
 * A Picasso callback for the preview dialog's image. On success it prints the loaded file path to
 * standard output. On failure it prints the stored file name and puts a warning icon in the
 * preview, so the dialog still shows something.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

class PreviewImageCallback2 implements Callback {
   final ImageView previewImage;
   final FrameItemClickListener clickListener;

   PreviewImageCallback2(FrameItemClickListener clickListener, ImageView previewImage) {
      this.clickListener = clickListener;
      this.previewImage = previewImage;
   }

   @Override
   public void onSuccess() {
      // This rebuilds the same path that FrameItemClickListener loaded, from storageRoot, the
      // fixed frames folder and this position's file name.
      System.out.println("ONE...file://" + this.clickListener.adapter.activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/" + this.clickListener.adapter.activity.frameFileNames.get(this.clickListener.position));
   }

   @Override
   public void onError() {
      System.out.println("ddONE...file://" + this.clickListener.adapter.activity.frameFileNames.get(this.clickListener.position));
      this.previewImage.setImageResource(R.drawable.warning_icon);
   }
}
