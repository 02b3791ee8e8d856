/*
 * Opens a color picker that starts on the shared static text color. The chosen color comes back
 * through ColorPickedCallback2, which is given this listener so it can reach the screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ColorPickerClickListener2 implements View.OnClickListener{
	final PhotoCakeFrameGreetingD screen;
	ColorPickerClickListener2(PhotoCakeFrameGreetingD screen){
		this.screen=screen;		
	}

	@Override
	public void onClick(View v) {
		
		ColorPickerDialog dialog = new ColorPickerDialog(screen, PhotoCakeFrameGreetingD.textColor, new ColorPickedCallback2(this));
        dialog.setTitle("Pick a color");
        dialog.show();
	}
}
