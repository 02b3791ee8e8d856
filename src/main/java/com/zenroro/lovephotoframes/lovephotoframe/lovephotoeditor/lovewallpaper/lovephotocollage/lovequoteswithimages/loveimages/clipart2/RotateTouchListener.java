/*
 * Rotates a clip-art view around its centre when the rotate handle is dragged. DOWN records the
 * starting rotation and the finger's vector from the centre, and each MOVE sets the rotation to
 * the start plus the angle swept since DOWN.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class RotateTouchListener implements View.OnTouchListener{


	final ClipArtView view;

	RotateTouchListener(ClipArtView view){
		this.view=view;

	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(!view.locked)
		{
			view.layoutParams =(RelativeLayout.LayoutParams)view.container.getLayoutParams();
			view.parentView=(RelativeLayout)view.getParent();
			int parentLocation[] = new int[2];
			view.parentView.getLocationOnScreen(parentLocation);
			// The touch is converted to parent coordinates so it matches the centre computed from
			// the margins.
			int touchX = (int) event.getRawX()-parentLocation[0];
			int touchY = (int) event.getRawY()-parentLocation[1];
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					view.container.invalidate();
					view.startRotation= view.container.getRotation();

					view.centerX= view.layoutParams.leftMargin+ view.getWidth()/2;
					view.centerY= view.layoutParams.topMargin+ view.getHeight()/2;
					view.downX = touchX- view.centerX;
					// Y is flipped so atan2 measures counterclockwise angles, and start minus
					// current then gives the clockwise angle that setRotation expects; e.g. moving
					// the finger from right of centre (0°) to below it (-90°) gives 90.
					view.downY= view.centerY -touchY;
					break;

				case MotionEvent.ACTION_MOVE:
					int angle = (int) (Math.toDegrees(Math.atan2(view.downY, view.downX))
							- Math.toDegrees(Math.atan2(view.centerY -touchY,
							touchX- view.centerX)));
					if (angle<0){
						angle +=360;
					}
					view.container.setRotation((angle+ view.startRotation)%360);
					break;
			}
		}

		return true;
	}

}
