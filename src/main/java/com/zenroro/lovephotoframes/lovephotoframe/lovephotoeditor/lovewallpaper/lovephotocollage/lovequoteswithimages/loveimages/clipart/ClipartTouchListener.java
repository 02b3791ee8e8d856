/*
 * Drags a clipart view across its parent by rewriting its left and top margins from raw screen
 * coordinates. Any touch first shows the view's handles, and a locked view does nothing more. On
 * down the view is raised to the front, and the finger's offset from the current margins is stored
 * in the view's shared fields. Each move subtracts that offset, so the view keeps the same grip
 * point under the finger.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ClipartTouchListener implements View.OnTouchListener
{
	final ClipartView clipart;
	final GestureDetector gestureDetector;

	ClipartTouchListener(ClipartView clipart)
	{
		 this.clipart=clipart;
		 gestureDetector = new GestureDetector(clipart.context, new ClipartGestureListener(this));
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent  event) 
	{
		clipart.showControls();
		if (!clipart.locked) 
		{
			switch (event.getAction()) 
			{
		     case MotionEvent.ACTION_DOWN:
		    	 	clipart.root.invalidate();
					gestureDetector.onTouchEvent( event);									
					
					clipart.root.bringToFront();
					
					clipart.root.performClick();
					clipart.offsetX = (int)( event.getRawX()-clipart.params.leftMargin);
					clipart.offsetY = (int)( event.getRawY()-clipart.params.topMargin);
			 break;
			case MotionEvent.ACTION_UP:
			break;
			case MotionEvent.ACTION_MOVE:
				int x =(int)  event.getRawX();
				int y =(int)  event.getRawY();
				// The parent is read again on every move because the bounds below use its current
				// size.
				clipart.parentLayout = (RelativeLayout)clipart.getParent();
				
				 // A horizontal move is accepted only while at least a third of the view stays
				 // inside the parent. For example, a width of 300 allows left margins from -199 up
				 // to the parent width minus 101; outside that range the old margin stays.
				 if(x-clipart.offsetX > -(clipart.root.getWidth()*2/3) && x-clipart.offsetX < (clipart.parentLayout.getWidth()-clipart.root.getWidth()/3))
					clipart.params.leftMargin = x-clipart.offsetX;
				
				if(y-clipart.offsetY > -(clipart.root.getHeight()*2/3) && y-clipart.offsetY <(clipart.parentLayout.getHeight()-clipart.root.getHeight()/3))
					clipart.params.topMargin = y-clipart.offsetY;
				
				clipart.params.rightMargin = -9999999;
				clipart.params.bottomMargin = -9999999;
				
				clipart.root.setLayoutParams(clipart.params);					
			 break;
			}
		}
		return true;
	}		
}
