/*
 * Drives drag, pinch and rotate on a TouchImageView through its matrix. A first finger snapshots
 * the matrix and start point. A second finger records the start distance, midpoint and angle. Each
 * move rebuilds the matrix from that snapshot plus the total translation, or the scale and
 * rotation. After every event the matrix is applied and touchMatrixListener is told; returning
 * true keeps the gesture's later events coming here.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class TouchListener implements View.OnTouchListener {

	public TouchListener(TouchImageView touchImageView) {
		image = touchImageView;
	}
	final TouchImageView image;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent event) {
		image.touched = true;
		ImageView imageView = (ImageView) view;
		logEvent(event);
		// mode 1 is a one-finger drag, 2 is a two-finger pinch or rotate, 0 is idle.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Rebuilding from this snapshot on each move makes the translation total rather than
			// cumulative.
			image.prevMatrix.set(image.matrix);
			image.startPoint.set(event.getX(), event.getY());
			image.mode = 1;
			image.touchCoords = null;
			break;

		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture, and the remaining finger does nothing until a
			// new first touch.
			image.mode = 0;
			image.touchCoords = null;
			break;

		case MotionEvent.ACTION_MOVE:
			if (image.mode == 1) {
				image.matrix.set(image.prevMatrix);
				image.matrix.postTranslate(event.getX() - image.startPoint.x,
						event.getY() - image.startPoint.y);
			} else if (image.mode == 2 && event.getPointerCount() == 2) {
				float currentDistance = (float) distance(event);
				image.matrix.set(image.prevMatrix);
				// Scaling is skipped while the fingers are within 10px. A start distance of 200
				// and a current one of 300 scale by 1.5 about the midpoint.
				if (currentDistance > 10F) {
					float scale = currentDistance / image.startDistance;
					image.matrix.postScale(scale, scale, image.midPoint.x, image.midPoint.y);
				}
				if (image.touchCoords != null) {
					image.currentAngle = angle(event);
					float rotation = image.currentAngle - image.startAngle;
					// Rotation turns about the view centre, not the finger midpoint, by the change
					// in the line's angle in degrees.
					image.matrix.postRotate(rotation, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
				}
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			image.startDistance = (float) distance(event);
			image.prevMatrix.set(image.matrix);
			midPoint(image.midPoint, event);
			image.mode = 2;
			// A non-null touchCoords marks that a two-finger start exists, which enables rotation
			// on moves.
			image.touchCoords = new float[4];
			image.touchCoords[0] = event.getX(0);
			image.touchCoords[1] = event.getX(1);
			image.touchCoords[2] = event.getY(0);
			image.touchCoords[3] = event.getY(1);
			image.startAngle = angle(event);
			break;
		}
		image.setImageMatrix(image.matrix);
		image.touchMatrixListener.onMatrixChanged();
		return true;
	}

	private float angle(MotionEvent motionEvent) {
		// Angle of the line from the second pointer to the first, converted to degrees between
		// -180 and 180.
		double angle = Math.atan2(motionEvent.getY(0) - motionEvent.getY(1),
				motionEvent.getX(0) - motionEvent.getX(1));
		float degrees = (float) Math.toDegrees(angle);
		return degrees;
	}

	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2.0F, y / 2.0F);
	}

	private void logEvent(MotionEvent event) {
		String names[] = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder sb = new StringBuilder();
		int action = event.getAction();
		int actionCode = action & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_").append(names[actionCode]);
		if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
			// For pointer up and down, the shift gives the index of the pointer that changed.
			sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			sb.append(")");
		}
		sb.append("[");
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(event.getPointerId(i));
			sb.append(")=").append((int) event.getX(i));
			sb.append(",").append((int) event.getY(i));
			if (i + 1 < event.getPointerCount()) {
				sb.append(";");
			}
		}

		sb.append("]");
	}

	@SuppressLint("FloatMath")
	private double distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		// Straight-line distance between the first two pointers, in pixels.
		return Math.sqrt(x * x + y * y);
	}
}
