/*
 * Applies a picked color to the screen's greeting text, going through the listener to reach that
 * screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ColorPickedCallback2 implements ColorCallback{
	final ColorPickerClickListener2 aq;
	ColorPickedCallback2(ColorPickerClickListener2 acpc){
		aq=acpc;
	}

	@Override
	public void onColorSelected(Integer color) {
		// Storing the color in the shared static first means the next picker opens on this color.
		PhotoCakeFrameGreetingD.textColor=color;
		aq.aq.previewText.setTextColor(PhotoCakeFrameGreetingD.textColor);
		}
	
}
