/*
 * Removes an unlocked clipart view from its parent when its delete button is clicked, after first
 * firing a click on that parent.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.view.View;
import android.widget.RelativeLayout;

class DeleteClickListener implements View.OnClickListener
{

	final ClipartView clipart;
	DeleteClickListener(ClipartView clipart)
	{
		this.clipart=clipart;
	}
	
	@Override
	public void onClick(View v)
	{
		if(!clipart.locked)
		{
			clipart.parentLayout = (RelativeLayout)clipart.getParent();
			clipart.parentLayout.performClick();
			clipart.parentLayout.removeView(clipart.root);
			
		}
		
	}
}
