package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class TouchFilterListenerA implements android.view.View.OnTouchListener {

   final TextFrameGreetingD activity;

   TouchFilterListenerA(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == 0) {
         activity.backgroundButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == 1) {
         activity.backgroundButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
