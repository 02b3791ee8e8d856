/*
 * Resizes a clip-art view from the scale handle while keeping its centre fixed. DOWN records the
 * finger position, size and margins. Each MOVE projects the finger's travel onto the view's
 * rotated axes, grows each dimension by twice that projection and shifts the margin back by it.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ScaleTouchListener implements View.OnTouchListener{

	final ClipArtView view;

	ScaleTouchListener(ClipArtView view){
		this.view=view;

	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(!view.locked)
		{
			int touchX = (int) event.getRawX();
			int touchY = (int) event.getRawY();
			view.layoutParams =(RelativeLayout.LayoutParams)view.container.getLayoutParams();
			switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:

					view.container.invalidate();
					view.downX = touchX;
					view.downY = touchY;
					view.startWidth= view.container.getWidth();
					view.startHeight= view.container.getHeight();

					int coordinates[] = new int[2];
					view.container.getLocationOnScreen(coordinates);

					view.startLeftMargin= view.layoutParams.leftMargin;
					view.startTopMargin= view.layoutParams.topMargin;

					break;

				case MotionEvent.ACTION_MOVE:

					float rotation = (float) Math.toDegrees(Math.atan2(touchY - view.downY, touchX - view.downX));
					if (rotation < 0) rotation = 360 + rotation;
					// now we have rotation angle in degree

					int deltaX = (touchX - view.downX);
					int deltaY =  (touchY-view.downY);
					double scaleDistance = Math.sqrt(deltaX*deltaX + deltaY*deltaY);

					// Subtracting the view's rotation turns the screen drag into the view's own
					// axes; e.g. at rotation 0 a drag of (30,40) gives deltas of 30 and 40, so a
					// 400x400 view becomes 460x480 with its margins moved back by 30 and 40.
					double newScaleDistance = Math.cos(Math.toRadians(rotation - view.container.getRotation()))*scaleDistance;
					int newDeltaX = (int)newScaleDistance;
					int newDeltaY = (int)(scaleDistance
							* Math.sin(Math.toRadians(rotation - view.container.getRotation())));
					int addedWidth = 2 *newDeltaX;
					int addedHeight = 2 * newDeltaY;

					int newWidth = view.startWidth + addedWidth;
					int newHeight = view.startHeight + addedHeight;

					// Each dimension updates only while it stays above 150 pixels, so shrinking
					// stops there on each axis separately.
					if(newWidth > 150)
					{
						view.layoutParams.width = newWidth;
						view.layoutParams.leftMargin = view.startLeftMargin - newDeltaX;
					}

					if(newHeight > 150)
					{
						view.layoutParams.height = newHeight;
						view.layoutParams.topMargin = view.startTopMargin - newDeltaY;
					}
					view.container.setLayoutParams(view.layoutParams);
					// Fires any long-click listener on the container on every MOVE.
					view.container.performLongClick();
					break;
			}
		}

		return true;
	}
}
