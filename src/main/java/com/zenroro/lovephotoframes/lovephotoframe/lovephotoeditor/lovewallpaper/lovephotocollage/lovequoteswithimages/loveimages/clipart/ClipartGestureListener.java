/*
 * Receives gestures detected on a clipart view for its drag listener; its only override reports a
 * double tap as not consumed.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipartGestureListener extends GestureDetector.SimpleOnGestureListener
{

	/**
	 * The drag listener that created this detector callback and feeds it down events.
	 */
	final ClipartTouchListener touchListener;
	ClipartGestureListener(ClipartTouchListener touchListener)
	{
		this.touchListener=touchListener;
	}
	
	@Override
	public  boolean onDoubleTap( final MotionEvent  event ) {
		return false;
	}
}
