/*
 * Resizes a clipart view around its center while the scale handle is dragged. Down records the raw
 * touch point, the start size and the start margins. Each move projects the drag onto the view's
 * rotated axes and grows each dimension by twice its projection. It then moves the margin back by
 * one projection, so the center stays in place.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ScaleTouchListener implements View.OnTouchListener
{
	final ClipartView clipart;
	ScaleTouchListener(ClipartView clipart)
	{
		 this.clipart=clipart;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		if(clipart.locked)
			return clipart.locked;
		
		int x = (int)event.getRawX();

    	int y=(int)event.getRawY();
    	
    	clipart.params =(RelativeLayout.LayoutParams) clipart.root.getLayoutParams();
    	switch(event.getAction())
		  {
      	   			
      		case MotionEvent.ACTION_DOWN:
                   clipart.root.invalidate();
              	clipart.offsetX = x ;
                clipart.offsetY =  y;
                clipart.startWidth=clipart.root.getWidth();
                clipart.startHeight=clipart.root.getHeight();
                int[] location = new int[2];
                
                clipart.root.getLocationOnScreen(location);
                clipart.startLeftMargin=clipart.params.leftMargin;
                clipart.startTopMargin=clipart.params.topMargin;
                break;
      		case MotionEvent.ACTION_MOVE:
                // Drag direction in degrees, folded into 0 to 360 before the view's rotation is
                // subtracted.
                float	dragAngle=(float) Math.toDegrees(Math.atan2(y - clipart.offsetY, x - clipart.offsetX));

    			if(dragAngle<0)
    				dragAngle=360+dragAngle;
    			
    			
    			int dx = (x-clipart.offsetX );
    			int dy = (y-clipart.offsetY );
    			// Example: for an unrotated view, a drag of 50 px right gives a widthOffset of 50
    			// and a heightOffset of 0. A view 200 wide then becomes 300 wide, with its left
    			// margin 50 smaller.
    			int widthOffset = (int)((Math.sqrt( (dx*dx) + (dy*dy) ) ) * Math.cos(Math.toRadians(dragAngle-clipart.root.getRotation())));
    			
    			int heightOffset = (int) ((Math.sqrt( (dx*dx) + (dy*dy)) ) * Math.sin(Math.toRadians(dragAngle-clipart.root.getRotation())));
    			int	newWidth=clipart.startWidth + (widthOffset*2);
    			int	newHeight=clipart.startHeight + (heightOffset*2);
    			
    			
    			 // A dimension is applied only when its new value exceeds 150 px; otherwise that
    			 // axis keeps its previous size and margin.
    			 if(newWidth>150)
                 {	 clipart.params.width=newWidth;
                     clipart.params.leftMargin = clipart.startLeftMargin -widthOffset;
                 } 
    			 if(newHeight>150)
                 {	 clipart.params.height = newHeight;
                     clipart.params.topMargin = clipart.startTopMargin - heightOffset;
                 }               
                 clipart.root.setLayoutParams(clipart.params);
                 clipart.root.performLongClick();
            	break;
            case MotionEvent.ACTION_UP:
                break;
            }
		return true;
	}
	
}
