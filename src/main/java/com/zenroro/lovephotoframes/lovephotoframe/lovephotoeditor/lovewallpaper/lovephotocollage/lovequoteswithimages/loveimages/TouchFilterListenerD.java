package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class TouchFilterListenerD implements android.view.View.OnTouchListener {

   final TextFrameGreetingD activity;

   TouchFilterListenerD(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   /**
    * Action 0 is ACTION_DOWN and 1 is ACTION_UP: the save button is dimmed while pressed and
    * cleared on release. Returning false lets the click still reach the button.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == 0) {
         activity.saveButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == 1) {
         activity.saveButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
