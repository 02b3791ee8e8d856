/*
 * Hides the thumbnail panel, clears the editor view's selection and then calls the screen's start,
 * in that order.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class HideAndStartClickListener implements View.OnClickListener{
	final PhotoCakeFrameGreetingD q;
	HideAndStartClickListener(PhotoCakeFrameGreetingD oa){
		q=oa;
	}
	
	@Override
	public void onClick(View v) {q.bottomScroll.setVisibility(View.INVISIBLE);
	 
	q.matrixListener.update();
	q.showTextDialog();
	}

}
