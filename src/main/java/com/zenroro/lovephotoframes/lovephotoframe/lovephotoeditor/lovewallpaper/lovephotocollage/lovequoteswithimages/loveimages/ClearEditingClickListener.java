package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ClearEditingClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   ClearEditingClickListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      // Starts at index 1 because child 0 of the overlay is not a sticker. Every later child is
      // cast to StickerView, so only stickers may be added after it.
      int childCount = TextFrameGreetingD.overlayLayout.getChildCount();
      for(int i=1; i<childCount; i++){
         ((StickerView) TextFrameGreetingD.overlayLayout.getChildAt(i)).setInEdit(false);
      }
   }
}
