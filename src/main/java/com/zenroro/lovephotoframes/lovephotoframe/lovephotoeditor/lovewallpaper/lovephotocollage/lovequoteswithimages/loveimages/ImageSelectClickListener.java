/*
 * Adds the sticker that a grid cell stands for. It decodes that drawable into a Bitmap, passes it
 * with the application context to the editor's addStickerView, then closes the editor's grid
 * dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class ImageSelectClickListener implements android.view.View.OnClickListener {

   final FrameImageAdapter adapter;
   final int position;

   ImageSelectClickListener(FrameImageAdapter adapter, int position) {
      super();
      this.adapter = adapter;
      this.position = position;
   }

   public void onClick(View view) {
      // The resource is decoded at full size on every click, with no sampling.
      final Bitmap bitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.activity.stickerIds[position]);
      adapter.activity.addStickerView(bitmap, adapter.activity.getApplicationContext());
      adapter.activity.gridDialog.dismiss();
   }
}
