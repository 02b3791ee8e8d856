package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Applies drag, pinch scale and two-finger rotation to image.matrix. Each move is recomputed from
 * prevMatrix, captured when the gesture began, so successive moves do not compound.
 */
public class TouchListener implements View.OnTouchListener {

	public TouchListener(TouchImageView touchImageView) {
		image = touchImageView;
	}
	final TouchImageView image;

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View view, MotionEvent motionevent) {
		image.touched = true;
		ImageView imageview = (ImageView) view;
		logEvent(motionevent);
		// mode 1 is a one-finger drag, 2 is a two-finger pinch or rotate, 0 is idle.
		switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			image.prevMatrix.set(image.matrix);
			image.startPoint.set(motionevent.getX(), motionevent.getY());
			image.mode = 1;
			image.touchCoords = null;
			break;

		// Lifting any finger ends the gesture, so after a pinch the remaining finger does not drag
		// until a new DOWN.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			image.mode = 0;
			image.touchCoords = null;
			break;

		case MotionEvent.ACTION_MOVE:
			if (image.mode == 1) {
				image.matrix.set(image.prevMatrix);
				image.matrix.postTranslate(motionevent.getX() - image.startPoint.x,
						motionevent.getY() - image.startPoint.y);
			} else if (image.mode == 2 && motionevent.getPointerCount() == 2) {
				float f = (float) distance(motionevent);
				image.matrix.set(image.prevMatrix);
				// No scaling below a 10 px finger gap. The ratio is current over starting
				// distance; for example, 200 then 300 gives 1.5 about the midpoint.
				if (f > 10F) {
					float f1 = f / image.startDistance;
					image.matrix.postScale(f1, f1, image.midPoint.x, image.midPoint.y);
				}
				if (image.touchCoords != null) {
					image.currentAngle = angle(motionevent);
					float f2 = image.currentAngle - image.startAngle;
					// Rotation pivots on the view centre, not on the finger midpoint. The angle is
					// relative to the one captured at pointer-down.
					image.matrix.postRotate(f2, imageview.getMeasuredWidth() / 2, imageview.getMeasuredHeight() / 2);
				}
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger resets the baseline: distance, matrix, midpoint and angle are all
			// captured here.
			image.startDistance = (float) distance(motionevent);
			image.prevMatrix.set(image.matrix);
			midPoint(image.midPoint, motionevent);
			image.mode = 2;
			image.touchCoords = new float[4];
			image.touchCoords[0] = motionevent.getX(0);
			image.touchCoords[1] = motionevent.getX(1);
			image.touchCoords[2] = motionevent.getY(0);
			image.touchCoords[3] = motionevent.getY(1);
			image.startAngle = angle(motionevent);
			break;
		}
		image.setImageMatrix(image.matrix);
		// touchMatrixListener is called on every event without a null check, so it must be set
		// before this listener receives touches.
		image.touchMatrixListener.onMatrixChanged();
		return true;
	}

	private float angle(MotionEvent motionEvent) {
		// Direction from pointer 1 to pointer 0 in degrees, within -180..180.
		double angle = Math.atan2(motionEvent.getY(0) - motionEvent.getY(1),
				motionEvent.getX(0) - motionEvent.getX(1));
		float degrees = (float) Math.toDegrees(angle);
		return degrees;
	}

	private void midPoint(PointF pointf, MotionEvent motionevent) {
		float f = motionevent.getX(0) + motionevent.getX(1);
		float f1 = motionevent.getY(0) + motionevent.getY(1);
		pointf.set(f / 2.0F, f1 / 2.0F);
	}

	private void logEvent(MotionEvent motionevent) {
		// names covers masked actions 0 to 9.
		String names[] = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder stringbuilder = new StringBuilder();
		int i = motionevent.getAction();
		int j = i & MotionEvent.ACTION_MASK;
		stringbuilder.append("event ACTION_").append(names[j]);
		if (j == MotionEvent.ACTION_POINTER_DOWN || j == MotionEvent.ACTION_POINTER_UP) {
			stringbuilder.append("(pid ").append(i >> MotionEvent.ACTION_POINTER_ID_SHIFT);
			stringbuilder.append(")");
		}
		stringbuilder.append("[");
		for (int k = 0; k < motionevent.getPointerCount(); k++) {
			stringbuilder.append("#").append(k);
			stringbuilder.append("(pid ").append(motionevent.getPointerId(k));
			stringbuilder.append(")=").append((int) motionevent.getX(k));
			stringbuilder.append(",").append((int) motionevent.getY(k));
			if (k + 1 < motionevent.getPointerCount()) {
				stringbuilder.append(";");
			}
		}

		stringbuilder.append("]");
	}

	@SuppressLint("FloatMath")
	private double distance(MotionEvent motionevent) {
		float f = motionevent.getX(0) - motionevent.getX(1);
		float f1 = motionevent.getY(0) - motionevent.getY(1);
		return Math.sqrt(f * f + f1 * f1);
	}
}
