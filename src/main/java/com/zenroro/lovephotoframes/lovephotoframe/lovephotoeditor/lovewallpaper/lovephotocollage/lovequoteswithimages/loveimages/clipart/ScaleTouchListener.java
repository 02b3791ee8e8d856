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
		// When locked, the event is still consumed because locked is true.
		if(clipart.locked)
			return clipart.locked;
		
		int x = (int)event.getRawX();

    	int y=(int)event.getRawY();
    	
    	clipart.params =(RelativeLayout.LayoutParams) clipart.root.getLayoutParams();
    	switch(event.getAction())
		  {
      	   			
      		case MotionEvent.ACTION_DOWN:
                   clipart.root.invalidate();
              	// The raw down point and the starting size and margins anchor the whole resize
              	// gesture.
              	clipart.offsetX = x ;
                clipart.offsetY =  y;
                clipart.startWidth=clipart.root.getWidth();
                clipart.startHeight=clipart.root.getHeight();
                int[] roatationViewcor = new int[2];
                
                roatationViewcor=new int[2];
                clipart.root.getLocationOnScreen(roatationViewcor);
                clipart.startLeftMargin=clipart.params.leftMargin;
                clipart.startTopMargin=clipart.params.topMargin;
                break;
      		case MotionEvent.ACTION_MOVE:
                // The drag angle is converted to 0–360 so it can be compared with the view's
                // rotation.
                float	ttt=(float) Math.toDegrees(Math.atan2(y - clipart.offsetY, x - clipart.offsetX));

    			if(ttt<0)
    				ttt=360+ttt;
    			
    			
    			int xTmp = (x-clipart.offsetX );
    			int yTmp = (y-clipart.offsetY );
    			// The drag is projected onto the view's rotated axes, so resizing follows the
    			// clipart's own orientation.
    			int tmpWidthOffset = (int)((Math.sqrt( (xTmp*xTmp) + (yTmp*yTmp) ) ) * Math.cos(Math.toRadians(ttt-clipart.root.getRotation())));
    			
    			int tmpHeightOffset = (int) ((Math.sqrt( (xTmp*xTmp) + (yTmp*yTmp)) ) * Math.sin(Math.toRadians(ttt-clipart.root.getRotation())));
    			// The size grows by twice the offset while the margins shift by one offset, so the
    			// view grows around its centre. For example, 400 plus an offset of 50 gives 500,
    			// and the left margin drops by 50.
    			int	ttRotatedWidth=clipart.startWidth + (tmpWidthOffset*2);
    			int	ttRotatedHeight=clipart.startHeight + (tmpHeightOffset*2);
    			
    			
    			 // Each axis changes only while it stays above 150px, which sets the minimum size.
    			 if(ttRotatedWidth>150)
                 {	 clipart.params.width=ttRotatedWidth;
                     clipart.params.leftMargin = clipart.startLeftMargin -tmpWidthOffset;
                 } 
    			 if(ttRotatedHeight>150)
                 {	 clipart.params.height = ttRotatedHeight;
                     clipart.params.topMargin = clipart.startTopMargin - tmpHeightOffset;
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
