/*
 * Hides the thumbnail panel, clears the editor view's selection and then calls the screen's
 * refresh, in that order.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class HideAndRefreshClickListener implements View.OnClickListener{
	final PhotoCakeFrameGreetingD q;
	HideAndRefreshClickListener(PhotoCakeFrameGreetingD oa){
		q=oa;
	}

	@Override
	public void onClick(View arg0) { q.bottomScroll.setVisibility(View.INVISIBLE); 
		q.matrixListener.update();
		q.showStickerGrid();
		
	}

}
