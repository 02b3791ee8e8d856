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
    * Same press feedback as the save button, applied to the sticker button: dim on ACTION_DOWN
    * (0), clear on ACTION_UP (1). Returning false keeps the click handler working.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == 0) {
         activity.stickerButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == 1) {
         activity.stickerButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
