/*
 * Turns off the show_dialog1 preference when the box is ticked, writing through the activity's
 * preferences with apply. Unticking writes nothing, so it does not set the flag back to true.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

class TextDontShowListener implements CompoundButton.OnCheckedChangeListener {

   final TextFrameGreetingD activity;

   TextDontShowListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
         SharedPreferences.Editor editor = activity.preferences.edit();
         editor.putBoolean("show_dialog1", false);
         editor.apply();
      }
   }
}
