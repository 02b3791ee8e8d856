package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class TouchFilterListenerB implements android.view.View.OnTouchListener {

   final TextFrameGreetingD activity;

   TouchFilterListenerB(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   /**
    * Same press feedback for the text button: dim on ACTION_DOWN (0), clear on ACTION_UP (1),
    * returning false so the click still fires.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == 0) {
         activity.textButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == 1) {
         activity.textButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
