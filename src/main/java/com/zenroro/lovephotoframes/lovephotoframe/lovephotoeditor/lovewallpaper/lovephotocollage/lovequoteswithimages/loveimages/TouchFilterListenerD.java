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
    * The save button is dimmed while pressed (ACTION_DOWN) and cleared on release (ACTION_UP).
    * Returning false lets the click still reach the button.
    */
   public boolean onTouch(View view, MotionEvent motionevent) {
      if (motionevent.getAction() == MotionEvent.ACTION_DOWN) {
         activity.saveButton.setColorFilter(TextFrameGreetingD.dimColor);
      } else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
         activity.saveButton.setColorFilter(TextFrameGreetingD.transparentColor);
      }
      return false;
   }
}
