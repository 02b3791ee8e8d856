/*
 * Hides the thumbnail panel, clears the editor view's selection and then calls the screen's
 * refresh, in that order.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class HideAndRefreshClickListener implements View.OnClickListener{
	final PhotoCakeFrameGreetingD screen;
	HideAndRefreshClickListener(PhotoCakeFrameGreetingD screen){
		this.screen=screen;
	}

	@Override
	public void onClick(View v) { screen.bottomScroll.setVisibility(View.INVISIBLE); 
		screen.matrixListener.update();
		screen.showStickerGrid();
		
	}

}
