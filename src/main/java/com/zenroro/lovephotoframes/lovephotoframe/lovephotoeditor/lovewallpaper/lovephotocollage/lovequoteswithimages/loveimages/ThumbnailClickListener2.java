/*
 * Shows the tapped thumbnail's full image in the editor's frame view. The view id is used as the
 * index into imagePaths, so the ids must match list positions, as ToggleThumbnailsClickListener
 * assigns them.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.view.View;

class ThumbnailClickListener2 implements android.view.View.OnClickListener {

   final ToggleThumbnailsClickListener parent;

   ThumbnailClickListener2(ToggleThumbnailsClickListener parent) {
      super();
      this.parent = parent;
   }

   public void onClick(View view) {
      parent.activity.frameView.setImageBitmap(BitmapFactory.decodeFile((String) parent.activity.imagePaths.get(view.getId())));
   }
}
