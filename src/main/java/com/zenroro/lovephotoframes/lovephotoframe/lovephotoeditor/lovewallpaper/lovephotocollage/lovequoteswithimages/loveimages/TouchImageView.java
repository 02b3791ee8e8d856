/*
 * Shows a drawable through an image matrix that is first fitted and centred in the view. It is
 * then zoomed about a focus point within minZoom..maxZoom, and its edges are kept from leaving
 * gaps. Size changes and new bitmaps refit it. onTouchEvent feeds every event to a scale detector
 * and a gesture detector, whose listeners drive these helpers, and then reapplies the matrix. Zoom
 * is tracked in currentZoom; image size, bounds and coordinate conversions come from currentZoom,
 * the fitted size and the matrix translation.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that zooms (pinch, double tap) and flings its image within the view. With a matrix
 * listener set, TouchListener takes over touches for free drag, pinch and rotate.
 */
public class TouchImageView extends ImageView {

    /**
     * One Matrix serves the whole class. Each instance's matrix points at it unless reassigned, so
     * a change made through one view is seen by the others.
     */
    static Matrix workMatrix = new Matrix();
    Matrix matrix = workMatrix;
    Matrix prevMatrix = new Matrix();
    float[] matrixValues = new float[9];
    Context context;
    TouchMode state = TouchMode.NONE;
    /**
     * Zoom is relative to the fitted size: 1 is fitted, and the range is 1..3, stretched to
     * 0.75..3.75 when applyZoom allows overshoot.
     */
    float currentZoom = 1f;
    float minZoom = 1f;
    float maxZoom = 3f;
    int viewWidth, viewHeight;
    /**
     * Image size at zoom 1, set by fitImageToView.
     */
    float matchViewWidth, matchViewHeight;
    FlingRunnable flinger;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    GestureDetector.OnDoubleTapListener doubleTapListener;
    MatrixChangeListener matrixChangeListener;
    MatrixChangeListener touchMatrixListener;

    boolean touched;
    int mode;
    float[] touchCoords;
    float startDistance = 1f;
    float startAngle, currentAngle;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnMatrixChangeListener(MatrixChangeListener listener) {
        matrixChangeListener = listener;
        touchMatrixListener = listener;
        // Android delivers touches to an OnTouchListener before onTouchEvent, and skips
        // onTouchEvent when the listener returns true.
        setOnTouchListener(new TouchListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; afterwards the matrix is reapplied, and the event is
        // always consumed so the view receives the whole gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        setImageMatrix(matrix);
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // A resize refits the image and resets zoom to 1.
        fitImageToView();
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView();
    }

    // scales the image to fit the view, centred, at zoom 1
    void fitImageToView() {
        Drawable d = getDrawable();
        // Without a drawable that has a size, or before the view is measured, there is nothing to
        // fit; onSizeChanged or a new bitmap tries again.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Example: a 2000x1000 drawable in a 1080x1920 view gives scale min(0.54, 1.92) = 0.54, a
        // 1080x540 image and a translation of (0, 690).
        float scale = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
        matchViewWidth = scale * d.getIntrinsicWidth();
        matchViewHeight = scale * d.getIntrinsicHeight();
        currentZoom = 1f;
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
        setImageMatrix(matrix);
    }

    void setState(TouchMode mode) {
        state = mode;
    }

    float getImageWidth() {
        // Taken from currentZoom and the fitted width, not read from the matrix.
        return matchViewWidth * currentZoom;
    }

    float getImageHeight() {
        return matchViewHeight * currentZoom;
    }

    // keeps the image edges from moving inside the view
    void updateImageBounds() {
        matrix.getValues(matrixValues);
        float fixX = fixOffset(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
        float fixY = fixOffset(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixOffset(float trans, float viewSize, float contentSize) {
        // This is the allowed translation range. For 1620 px of content in a 1080 px view it is
        // -540..0, so a translation of 100 is corrected by -100 and one of -600 by +60. Content
        // smaller than the view may sit anywhere from 0 to the spare space.
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        return trans < min ? min - trans : trans > max ? max - trans : 0;
    }

    // bounds the image, then centres it on any axis where it is smaller than the view
    void fixTrans() {
        updateImageBounds();
        matrix.getValues(matrixValues);
        // Centring overrides the bound on any axis where the image is smaller than the view.
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        matrix.setValues(matrixValues);
    }

    // multiplies the zoom by deltaScale about the focus, kept within the zoom limits
    static void applyZoom(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lower = view.minZoom;
        float upper = view.maxZoom;
        if (stretchImageToSuper) {
            // With the default limits the overshoot range is 0.75..3.75.
            lower *= 0.75f;
            upper *= 1.25f;
        }
        float origZoom = view.currentZoom;
        view.currentZoom *= deltaScale;
        // Example: zoom 2.5 times 1.5 is 3.75, which is over 3. Zoom becomes 3 and the applied
        // factor 3/2.5 = 1.2, keeping the matrix scale in step with currentZoom.
        if (view.currentZoom > upper) {
            view.currentZoom = upper;
            deltaScale = upper / origZoom;
        } else if (view.currentZoom < lower) {
            view.currentZoom = lower;
            deltaScale = lower / origZoom;
        }
        view.matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        // Scaling about the focus can shift the edges, so the translation is bounded and centred
        // again.
        view.fixTrans();
    }

    static PointF touchToBitmapCoords(TouchImageView view, float x, float y, boolean clipToBitmap) {
        view.matrix.getValues(view.matrixValues);
        float origW = view.getDrawable().getIntrinsicWidth();
        float origH = view.getDrawable().getIntrinsicHeight();
        // Reverses the fit and zoom but not rotation. With translation 0, a 1080 px wide image and
        // a 2000 px drawable, touch x 540 maps to bitmap x 1000. Clipping clamps the result to the
        // drawable.
        float finalX = (x - view.matrixValues[Matrix.MTRANS_X]) * origW / view.getImageWidth();
        float finalY = (y - view.matrixValues[Matrix.MTRANS_Y]) * origH / view.getImageHeight();
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    PointF transformCoordBitmapToTouch(float bx, float by) {
        matrix.getValues(matrixValues);
        // The inverse of touchToBitmapCoords: bitmap x 1000 of 2000 is fraction 0.5, which gives 0
        // + 1080 * 0.5 = 540.
        float px = bx / getDrawable().getIntrinsicWidth();
        float py = by / getDrawable().getIntrinsicHeight();
        return new PointF(matrixValues[Matrix.MTRANS_X] + getImageWidth() * px, matrixValues[Matrix.MTRANS_Y] + getImageHeight() * py);
    }

    static void postRunnable(TouchImageView view, Runnable runnable) {
        // Runs the runnable on the next animation frame of this view.
        view.postOnAnimation(runnable);
    }
}
