/*
 * Removes the clip-art view from its parent when the delete handle is clicked, unless the view is
 * locked.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.view.View;
import android.widget.RelativeLayout;

class DeleteClickListener implements View.OnClickListener{

	final ClipArtView view;

	DeleteClickListener(ClipArtView view){
		this.view=view;

	}

	@Override
	public void onClick(View v) {
		if(!view.locked)
		{
			// The parent must be a RelativeLayout, and its click fires before the removal.
			view.parentView=(RelativeLayout)view.getParent();
			view.parentView.performClick();
			view.parentView.removeView(view.container);

		}

	}
}
