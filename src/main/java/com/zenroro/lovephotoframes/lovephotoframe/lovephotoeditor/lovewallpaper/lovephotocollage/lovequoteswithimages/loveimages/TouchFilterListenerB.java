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
    * Same press feedback for the text button: dim on ACTION_DOWN, clear on ACTION_UP,
    * returning false so the click still fires.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
         activity.textButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
         activity.textButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
