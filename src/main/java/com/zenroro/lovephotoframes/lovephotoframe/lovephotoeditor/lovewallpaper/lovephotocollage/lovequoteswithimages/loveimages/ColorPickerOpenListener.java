/*
 * Opens a color picker titled "Pick a color", starting at the current shared text color. The
 * picked color comes back through a ColorPickedListener, which reaches the editor through this
 * listener's activity field.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ColorPickerOpenListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   ColorPickerOpenListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      ColorPickerDialog colorpickerdialog = new ColorPickerDialog(activity, TextFrameGreetingD.textColor,  new ColorPickedListener(this));
      colorpickerdialog.setTitle("Pick a color");
      colorpickerdialog.show();
   }
   
}
