/*
 * Draws one bitmap through a single Matrix that maps bitmap pixels to view pixels. Every move,
 * scale and rotation is posted onto that matrix, and drawing and hit testing both read it back.
 * The first draw or touch after the view has a width places the bitmap, and setBitmap clears that
 * so a new bitmap is placed afresh. ACTION_DOWN picks the mode (delete, handle, drag, or a miss),
 * and a second finger starts a pinch. Each move then updates the matrix from the last recorded
 * position, distance and angle, and any finger lifting clears the mode. The listener, if set,
 * hears of deletes, hits and misses.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A full-size overlay drawing one bitmap that can be dragged, and scaled and rotated with the
 * bottom-right handle or two fingers. In edit mode it shows a border, a delete handle (top left)
 * and the scale handle. Touches that miss the bitmap are not consumed, so views below get them.
 */
public class StickerView extends View {
    /**
     * Gesture states: DRAG follows one finger, HANDLE scales and rotates about the centre from the
     * bottom-right handle, and PINCH does the same from two fingers.
     */
    private static final int NONE = 0, DRAG = 1, HANDLE = 2, PINCH = 3;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerCallback listener;
    private boolean inEdit;
    /**
     * False until place() has sized and centred the current bitmap.
     */
    private boolean placed;
    private int mode = NONE;
    /**
     * Previous finger position, distance and angle; each move applies only the change since these,
     * then overwrites them.
     */
    private float lastX, lastY, lastDist, lastAngle;
    private final float handleRadius;

    public StickerView(Context context) {
        super(context);
        // The handle radius is 14dp, and near() accepts taps within 1.5 times that: at density 3
        // the drawn handle is 42 px in radius and taps count within 63 px.
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setOperationListener(StickerCallback listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    // corners in view coordinates: top-left, top-right, bottom-right, bottom-left
    private float[] corners() {
        // Indices 0-1 are top-left and 4-5 bottom-right, the two points used for the delete and
        // scale handles and for the centre.
        float[] p = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(p);
        return p;
    }

    // starts centred, at most half the view wide, once the view has a size
    private void place() {
        // Before layout the width is 0, so placement waits for a later draw or touch.
        if (!placed && getWidth() > 0) {
            // A bitmap no wider than half the view keeps scale 1. For a 1080x1920 view and an
            // 800x600 bitmap, scale is min(1, 540/800) = 0.675, giving 540x405 drawn at a
            // translation of (270, 757.5).
            float scale = Math.min(1f, getWidth() / 2f / bitmap.getWidth());
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            for (int i = 0; i < 8; i += 2) {
                // The modulo wraps the last edge back to the start: i = 6 joins bottom-left to
                // top-left.
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // The Paint is shared, so each colour is set just before its shape.
            canvas.drawCircle(p[0], p[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], handleRadius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean inBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // Mapping the touch back into bitmap space makes the test follow rotation and scale;
        // points on the edges count as inside.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    private float centerX() {
        float[] p = corners();
        // The midpoint of the top-left to bottom-right diagonal is the centre whatever the
        // rotation.
        return (p[0] + p[4]) / 2;
    }

    private float centerY() {
        float[] p = corners();
        return (p[1] + p[5]) / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // With no bitmap the touch is not consumed.
            return false;
        }
        place();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] p = corners();
                // The delete handle is tested before the scale handle and the body, so in edit
                // mode a tap on the top-left corner deletes instead of dragging.
                if (inEdit && near(x, y, p[0], p[1])) {
                    mode = NONE;
                    if (listener != null) {
                        listener.removeSticker();
                    }
                    return true;
                }
                if (inEdit && near(x, y, p[4], p[5])) {
                    mode = HANDLE;
                    // The starting distance and angle are measured from the centre, so the first
                    // move applies only the change from this point.
                    lastDist = (float) Math.hypot(x - centerX(), y - centerY());
                    lastAngle = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
                    return true;
                }
                if (inBitmap(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.selectSticker(this);
                    }
                    return true;
                }
                if (listener != null) {
                    listener.deselectSticker(this);
                }
                // Returning false on ACTION_DOWN means this view gets no more events of this
                // gesture, and views beneath can take it.
                return false;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; a third changes nothing.
                if (event.getPointerCount() == 2) {
                    mode = PINCH;
                    lastDist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                    lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dist, angle;
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == HANDLE || (mode == PINCH && event.getPointerCount() >= 2)) {
                    // The centre is read before scaling, so scale and rotation share one pivot.
                    // Example: with the centre at (500,500) and the handle last at (600,500),
                    // distance is 100 and angle 0. When the finger reaches (500,650), distance is
                    // 150 and angle 90, so the sticker is scaled 1.5 and rotated 90 degrees.
                    float cx = centerX(), cy = centerY();
                    if (mode == HANDLE) {
                        dist = (float) Math.hypot(x - cx, y - cy);
                        angle = (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
                    } else {
                        dist = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
                        angle = (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
                    }
                    // A zero distance would give a zero or infinite factor, so the scale step is
                    // skipped then.
                    if (lastDist > 0 && dist > 0) {
                        matrix.postScale(dist / lastDist, dist / lastDist, cx, cy);
                    }
                    // When atan2 crosses 180 degrees, going from 179 to -179 gives -358, which
                    // looks the same as turning by +2.
                    matrix.postRotate(angle - lastAngle, cx, cy);
                    lastDist = dist;
                    lastAngle = angle;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture, so after a pinch the remaining finger does
                // nothing until a new ACTION_DOWN.
                mode = NONE;
                return true;
        }
        // Other actions are consumed only while a gesture is in progress.
        return mode != NONE;
    }
}
