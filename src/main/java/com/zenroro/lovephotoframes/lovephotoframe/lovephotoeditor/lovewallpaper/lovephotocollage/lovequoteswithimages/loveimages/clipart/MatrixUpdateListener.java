/*
 * Keeps a reference to a parent layout. Update walks that parent's direct children and hides the
 * handles of each ClipartView, skipping other child types; cliparts nested deeper are not reached.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.content.Context;
import android.widget.RelativeLayout;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.PhotoCakeFrameGreetingD;

public class MatrixUpdateListener extends RelativeLayout
{
	private Context context;
	private RelativeLayout parentLayout;
	
	public MatrixUpdateListener(PhotoCakeFrameGreetingD context,RelativeLayout parentLayout)
	{
		 super(context);
		 this.context=context;
		 this.parentLayout=parentLayout;
	}
	
	public void update()
	{
		
		// The child count is read on each pass, and hiding controls adds or removes no children.
		for(int i=0;i<parentLayout.getChildCount();i++)
		{
			if(parentLayout.getChildAt(i) instanceof ClipartView)
			{
				((ClipartView) parentLayout.getChildAt(i)).hideControls();
			}
		}
	}
}
