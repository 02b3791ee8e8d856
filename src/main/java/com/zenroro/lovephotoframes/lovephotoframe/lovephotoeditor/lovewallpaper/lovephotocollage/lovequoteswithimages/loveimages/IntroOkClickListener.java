/*
 * Closes the TextFrameGreetingD activity's intro dialog when OK is tapped; that dialog must
 * already exist on the activity before any click arrives.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class IntroOkClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   IntroOkClickListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      activity.introDialog.dismiss();
   }
}
