/*
 * Drags a clip-art view by its body. DOWN raises it above its siblings and records where the
 * finger sits relative to its margins, and each MOVE shifts the margins by the finger's travel,
 * clamped per axis. Any touch shows the handles, even when the view is locked.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class MoveTouchListener implements View.OnTouchListener{

	final ClipArtView view;
	final GestureDetector gestureDetector;

	MoveTouchListener(ClipArtView view){
		this.view=view;
		gestureDetector = new GestureDetector(view.context,new GestureListener(this));

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		view.showControls();
		if(!view.locked)
		{
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					view.container.invalidate();
					gestureDetector.onTouchEvent(event);

					view.container.bringToFront();
					view.container.performClick();

					// Storing finger minus margin keeps the grab point under the finger, since raw
					// screen coordinates and parent margins differ by a constant during the drag.
					view.downX =(int)(event.getRawX()-view.layoutParams.leftMargin);
					view.downY =(int)(event.getRawY()-view.layoutParams.topMargin);
					break;
				case MotionEvent.ACTION_MOVE:

					int touchX = (int) event.getRawX();
					int touchY = (int) event.getRawY();
					view.parentView =(RelativeLayout)view.getParent();

					// A margin is accepted only while at least a third of the view stays inside
					// the parent; e.g. width 300 in a 1080 parent allows left margins from -199 to
					// 979, and outside that the axis keeps its last margin.
					if (touchX -view.downX> -(2* view.container.getWidth()/3)
							&& touchX -view.downX< view.parentView.getWidth()-view.container.getWidth()/3) {
						view.layoutParams.leftMargin = touchX -view.downX;
					}

					if (touchY -view.downY>-(2* view.container.getHeight()/3)
							&& touchY -view.downY< view.parentView.getHeight()-view.container.getHeight()/3)
					{
						view.layoutParams.topMargin = touchY -view.downY;
					}

					view.layoutParams.rightMargin = -9999999;
					view.layoutParams.bottomMargin = -9999999;
					view.container.setLayoutParams(view.layoutParams);

					break;
			}
		}

		// Returning true consumes the DOWN, so later MOVE events reach this listener.
		return true;
	}

}
