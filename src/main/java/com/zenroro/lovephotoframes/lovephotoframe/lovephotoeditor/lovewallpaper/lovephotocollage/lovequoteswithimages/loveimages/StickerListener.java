/*
 * Callback held by one StickerView. Removing detaches that sticker from the shared overlay.
 * Selecting moves edit mode from the editor's currentSticker to the tapped view. Deselecting turns
 * off edit mode on currentSticker.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class StickerListener implements StickerCallback {

   final TextFrameGreetingD activity;
   final StickerView sticker;

   StickerListener(TextFrameGreetingD editframe, StickerView stickerview) {
      super();
      activity = editframe;
      sticker = stickerview;
   }

   @Override
   public void removeSticker() {
      TextFrameGreetingD.overlayLayout.removeView(sticker);
   }

   @Override
   public void selectSticker(StickerView stickerview) {
      // currentSticker must already be set before any select, because it is used here without a
      // null check.
      activity.currentSticker.setInEdit(false);
      activity.currentSticker = stickerview;
      activity.currentSticker.setInEdit(true);
   }

   @Override
   public void deselectSticker(StickerView stickerview) {
      // The argument is ignored: the editor's current sticker leaves edit mode, and currentSticker
      // itself keeps its value.
      if(activity.currentSticker != null) {
         activity.currentSticker.setInEdit(false);
      }
   }
}
