/*
 * Gives the activity's backgroundButton a press tint: dimColor on down and transparentColor on up.
 */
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
      if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
         activity.backgroundButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
         activity.backgroundButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      // Not consuming the touch lets the button's click listener still fire.
      return false;
   }
}
