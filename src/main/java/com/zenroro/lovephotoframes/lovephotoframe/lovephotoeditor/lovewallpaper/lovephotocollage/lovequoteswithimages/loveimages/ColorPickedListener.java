/*
 * Receives the color picked in the dialog, stores it in the editor's shared static text color and
 * applies it to the text preview.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ColorPickedListener implements ColorCallback {

   final ColorPickerOpenListener picker;

   ColorPickedListener(ColorPickerOpenListener colorpicker) {
      super();
      picker = colorpicker;
   }

   @Override
   public void onColorSelected(Integer color) {
	   // The static field is written first because the next line reads the color back from it.
	   TextFrameGreetingD.textColor = color.intValue();
       picker.activity.textPreview.setTextColor(TextFrameGreetingD.textColor);
   }
}
