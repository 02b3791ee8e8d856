/*
 * Rotates a clipart view about its center while the rotate handle is dragged. Touch points are
 * made relative to the parent's screen position. The down event stores the center, the start
 * vector from center to finger and the view's current rotation. Each move sets the rotation to the
 * start rotation plus the angle swept between that stored vector and the current one. A locked
 * view ignores the handle.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RotateTouchListener implements View.OnTouchListener
{
	final ClipartView clipart;
	RotateTouchListener(ClipartView clipart)
	{
		this.clipart=clipart;
	}
	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v,MotionEvent event ) 
	{
		if(clipart.locked)
			return clipart.locked;
		clipart.params =(RelativeLayout.LayoutParams) clipart.root.getLayoutParams();
		
		clipart.parentLayout=(RelativeLayout) clipart.getParent();
		int[] location = new int[2];
        
        clipart.parentLayout.getLocationOnScreen(location);
    	
        int x = (int)event.getRawX()-location[0];

    	int y=(int)event.getRawY()-location[1];
    	
    	double angle;
    	
    	switch(event.getAction())
		  {
    		case MotionEvent.ACTION_DOWN:
           	 	clipart.root.invalidate();
           		clipart.startRotation=clipart.root.getRotation();
             	clipart.pivotX=clipart.params.leftMargin+clipart.getWidth()/2;
             	clipart.pivotY=clipart.params.topMargin+clipart.getHeight()/2;
             	// Y is taken as pivot minus y, so atan2 works with y growing upward although
             	// screen y grows downward.
             	clipart.offsetX = (x - clipart.pivotX); 
             	clipart.offsetY = (clipart.pivotY - y);
             	
               break;
           case MotionEvent.ACTION_POINTER_DOWN:
        	   
                 break;
           case MotionEvent.ACTION_UP:
        	   
               break;
           case MotionEvent.ACTION_POINTER_UP:
               
               break;
           case MotionEvent.ACTION_MOVE:
           	  	int cx = clipart.pivotX;
               int cy = clipart.pivotY;

               // The start angle minus the current angle, in degrees. For example, with the start
               // at 0 degrees and the finger now at 90 degrees, the result is -90, which becomes
               // 270 below. That equals a 90 degree counterclockwise turn, so the view follows the
               // finger.
               angle = Math.toDegrees(Math.atan2((int) clipart.offsetY,
            		   (int) clipart.offsetX))
                       - Math.toDegrees(Math.atan2((int) (cy - y), (int) (x - cx)));

              int rotation =  (int) angle;
               if (rotation < 0)
                   rotation = 360 + rotation;
               clipart.root.setRotation((rotation+clipart.startRotation)%360);
               
               break;
           case MotionEvent.ACTION_CANCEL:
           	break;
		  }
    	return true;
    }
		
}
