/*
 * Gesture callbacks for the move listener's detector; the single override returns false for double
 * taps, so they are reported as not handled.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends  GestureDetector.SimpleOnGestureListener{


	final MoveTouchListener touchListener;

	GestureListener(MoveTouchListener touchListener) {
		super();
		this.touchListener=touchListener;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}
}
