package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the zoom from its current level to a target over 500 ms. The focused bitmap point
 * glides toward the view centre as the zoom changes. It reposts itself each frame until progress
 * reaches 1, then returns the view to NONE.
 */
class ZoomRunnable implements Runnable {

    ZoomRunnable(TouchImageView touchImageView, float scale, float focusX, float focusY, boolean stretchImageToSuper) {
        image = touchImageView;
        interpolator = new AccelerateDecelerateInterpolator();
        image.setState(TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startScale = image.currentZoom;
        targetScale = scale;
        stretchImage = stretchImageToSuper;
        // The focus is kept in bitmap coordinates, so it stays pinned to the same image pixel
        // while the scale changes.
        PointF pointf = TouchImageView.touchToBitmapCoords(image, focusX, focusY, false);
        bitmapX = pointf.x;
        bitmapY = pointf.y;
        startTouch = image.transformCoordBitmapToTouch(bitmapX, bitmapY);
        targetTouch = new PointF(image.viewWidth / 2, image.viewHeight / 2);
    }
    private AccelerateDecelerateInterpolator interpolator;

    private float bitmapX;
    private float bitmapY;
    private boolean stretchImage;
    private float startScale;
    final TouchImageView image;
    private float targetScale;
    private long startTime;
    private PointF startTouch;
    private PointF targetTouch;

    private float interpolatedProgress() {
        // Elapsed time over 500 ms, clamped to 1 before easing. For example, 250 ms gives 0.5.
        float f = (float) (System.currentTimeMillis() - startTime) / 500F;
        f = Math.min(1.0F, f);
        return interpolator.getInterpolation(f);
    }

    private void translateToward(float f) {
        float f1 = startTouch.x + f * (targetTouch.x - startTouch.x);
        float f2 = startTouch.y + f * (targetTouch.y - startTouch.y);
        PointF pointf = image.transformCoordBitmapToTouch(bitmapX, bitmapY);
        TouchImageView.workMatrix.postTranslate(f1 - pointf.x, f2 - pointf.y);
    }

    private double interpolatedScale(float f) {
        float f1 = startScale + f * (targetScale - startScale);
        // applyZoom takes a relative factor, so the absolute interpolated zoom is divided by the
        // current one. For example, start 1, target 3 and f 0.5 give 2; at a current zoom of 1.6
        // the factor is 1.25.
        return (double) f1 / image.currentZoom;
    }

    @Override
    public void run() {
        float f = interpolatedProgress();
        double d = interpolatedScale(f);
        TouchImageView.applyZoom(image, d, bitmapX, bitmapY, stretchImage);
        translateToward(f);
        image.fixTrans();
        image.setImageMatrix(TouchImageView.workMatrix);
        if (image.matrixChangeListener != null) {
            image.matrixChangeListener.onMatrixChanged();
        }
        if (f < 1.0F) {
            TouchImageView.postRunnable(image, this);
        } else {
            image.setState(TouchMode.NONE);
        }
    }
}
