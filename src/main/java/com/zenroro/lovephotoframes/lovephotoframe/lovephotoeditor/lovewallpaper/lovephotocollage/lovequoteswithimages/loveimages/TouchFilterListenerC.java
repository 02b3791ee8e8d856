package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class TouchFilterListenerC implements android.view.View.OnTouchListener {

   final TextFrameGreetingD activity;

   TouchFilterListenerC(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   /**
    * Same press feedback as the save button, applied to the sticker button: dim on ACTION_DOWN,
    * clear on ACTION_UP. Returning false keeps the click handler working.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
         activity.stickerButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
         activity.stickerButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
