/*
 * Lets the user drag, pinch-zoom and rotate the photo behind the owner's mask with one or two
 * fingers. When a gesture starts, the owner's matrix is copied into this listener's matrix as a
 * base. Every move resets the owner's matrix to that base, then applies the total change since the
 * gesture began, so changes do not compound across events. mode is 0 when idle, 1 for a one-finger
 * drag and 2 for a two-finger gesture. After every event the owner's matrix goes to the touched
 * ImageView and the owner rebuilds its masked bitmap.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageTouchListener implements View.OnTouchListener {
    final masking_class owner;
    /**
     * Snapshot of the owner's matrix taken at the start of the current gesture.
     */
    Matrix matrix;
    int mode;
    PointF startPoint;
    PointF midPoint;
    /**
     * Finger spacing measured when the second finger went down; each pinch move divides by it.
     */
    float oldDistance;
    /**
     * Set when a second finger goes down and cleared on any down or up. Moves rotate only while it
     * is non-null.
     */
    float[] lastEvent;
    float rotation;
    float oldRotation;

    public ImageTouchListener(masking_class masking_class) {
        this.owner = masking_class;
        this.matrix = new Matrix();
        this.mode = 0;
        this.oldRotation = 0.0F;
        this.startPoint = new PointF();
        this.midPoint = new PointF();
        this.oldDistance = 1.0F;
        this.lastEvent = null;
        this.rotation = 0.0F;
    }

    // builds a description of the touch event; the result is not used
    private void logEvent(MotionEvent event) {
        int index = 0;
        String[] names = new String[] { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP",
                "7?", "8?", "9?" };
        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        // ACTION_MASK strips the pointer index bits, so a second finger touching down or lifting
        // maps to codes 5 and 6.
        int actionCode = action & MotionEvent.ACTION_MASK;
        sb.append("event ACTION_").append(names[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            // Shifting right by 8 extracts the pointer index packed into the action.
            sb.append("(pid ").append(action >> 8);
            sb.append(")");
        }

        sb.append("[");
        while (index < event.getPointerCount()) {
            sb.append("#").append(index);
            sb.append("(pid ").append(event.getPointerId(index));
            sb.append(")=").append(((int)event.getX(index)));
            sb.append(",").append(((int)event.getY(index)));
            if (index + 1 < event.getPointerCount()) {
                sb.append(";");
            }

            ++index;
        }

        sb.append("]");
    }

    @SuppressLint(value = { "FloatMath" }) private float spacing(MotionEvent event) {
        // Uses pointers 0 and 1 only, so at least two pointers must be down. For example, (0,0)
        // and (30,40) give 50.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return ((float)Math.sqrt(((double)(dx * dx + dy * dy))));
    }

    private void midPoint(PointF point, MotionEvent event) {
        float sumX = event.getX(0) + event.getX(1);
        float sumY = event.getY(0) + event.getY(1);
        point.set(sumX / 2f, sumY / 2f);
    }

    private float angleBetween(MotionEvent event) {
        // Returns the atan2 of the y and x differences, in degrees from -180 to 180. For example,
        // dy 10 and dx 10 give 45.
        return ((float)Math.toDegrees(Math.atan2(((double)(event.getY(0) - event.getY(1))), ((double)(event.getX(0) - event.getX(1))))));
    }

    @Override
    @SuppressLint(value = { "ClickableViewAccessibility" }) public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = ((ImageView)view);
        this.logEvent(event);
        switch(event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A drag starts from the current transform, so earlier gestures are kept.
                this.matrix.set(this.owner.matrix);
                this.startPoint.set(event.getX(), event.getY());
                this.mode = 1;
                this.lastEvent = null;
                break;
            }
            case MotionEvent.ACTION_UP: 
            case MotionEvent.ACTION_POINTER_UP: {
                // Lifting any finger ends the whole gesture. The remaining finger does not drag
                // again until every finger lifts and a new down arrives.
                this.mode = 0;
                this.lastEvent = null;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if(this.mode == 1) {
                    this.owner.matrix.set(this.matrix);
                    // The translation is the full offset from the down point. For example, down at
                    // (100,100) and a move to (130,90) shift the base by (30,-10).
                    this.owner.matrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                }
                else if(this.mode == 2 && event.getPointerCount() == 2) {
                    float newDistance = this.spacing(event);
                    this.owner.matrix.set(this.matrix);
                    // While the fingers are 50 px apart or closer, no scale is applied and the
                    // matrix stays at the base plus any rotation.
                    if(newDistance > 50f) {
                        // For example, a starting spacing of 100 and a current one of 150 give
                        // scale 1.5, centred on the midpoint fixed when the gesture began.
                        float distanceScale = newDistance / this.oldDistance;
                        this.owner.matrix.postScale(distanceScale, distanceScale, this.midPoint.x, this.midPoint.y);
                    }

                    if(this.lastEvent != null) {
                        this.rotation = this.angleBetween(event);
                        float rotationDelta = this.rotation - this.oldRotation;
                        // The rotation pivots on the view's centre, not the finger midpoint. The
                        // delta is the angle change since the second finger went down.
                        this.owner.matrix.postRotate(rotationDelta, ((float)(imageView.getMeasuredWidth() / 2)), ((float)(imageView.getMeasuredHeight() / 2)));
                    }
                }

                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // second finger down: start pinch zoom and rotation
                this.oldDistance = this.spacing(event);
                // The base is retaken here, so any drag done so far becomes part of the pinch's
                // starting transform.
                this.matrix.set(this.owner.matrix);
                this.midPoint(this.midPoint, event);
                this.mode = 2;
                this.lastEvent = new float[4];
                this.lastEvent[0] = event.getX(0);
                this.lastEvent[1] = event.getX(1);
                this.lastEvent[2] = event.getY(0);
                this.lastEvent[3] = event.getY(1);
                this.oldRotation = this.angleBetween(event);
            }
        }

        // This is applied for every event, including down and up, so the view always matches the
        // owner's matrix.
        imageView.setImageMatrix(this.owner.matrix);
        this.owner.createMaskedBitmap();
        return true;
    }
}
