/*
 * Applies a picked color to the screen's greeting text, going through the listener to reach that
 * screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ColorPickedCallback2 implements ColorCallback{
	final ColorPickerClickListener2 picker;
	ColorPickedCallback2(ColorPickerClickListener2 picker){
		this.picker=picker;
	}

	@Override
	public void onColorSelected(Integer color) {
		// Storing the color in the shared static first means the next picker opens on this color.
		PhotoCakeFrameGreetingD.textColor=color;
		picker.screen.previewText.setTextColor(PhotoCakeFrameGreetingD.textColor);
		}
	
}
