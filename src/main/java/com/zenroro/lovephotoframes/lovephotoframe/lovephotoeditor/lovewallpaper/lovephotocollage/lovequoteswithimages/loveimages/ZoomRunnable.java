/*
 * Animates a zoom over 500ms with accelerate-decelerate easing. Each frame turns the eased
 * absolute zoom into a relative factor for applyZoom about a fixed bitmap point, then moves that
 * point toward the view centre. It then calls fixTrans, applies workMatrix, notifies the listener
 * and reposts itself until progress reaches 1, when the state returns to NONE.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomRunnable implements Runnable {

    ZoomRunnable(TouchImageView touchImageView, float scale, float focusX, float focusY, boolean stretchImageToSuper) {
        image = touchImageView;
        interpolator = new AccelerateDecelerateInterpolator();
        image.setState(TouchMode.ANIMATE_ZOOM);
        startTime = System.currentTimeMillis();
        startScale = image.currentZoom;
        targetScale = scale;
        stretchImage = stretchImageToSuper;
        // The focus is converted to bitmap coordinates once, so every frame zooms about the same
        // image point even as the matrix changes.
        PointF bitmapPoint = TouchImageView.touchToBitmapCoords(image, focusX, focusY, false);
        bitmapX = bitmapPoint.x;
        bitmapY = bitmapPoint.y;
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
        // 250ms elapsed gives 0.5, which the accelerate-decelerate curve maps to 0.5; the cap at 1
        // makes the final frame land exactly on the target.
        float progress = (float) (System.currentTimeMillis() - startTime) / 500F;
        progress = Math.min(1.0F, progress);
        return interpolator.getInterpolation(progress);
    }

    private void translateToward(float progress) {
        float targetX = startTouch.x + progress * (targetTouch.x - startTouch.x);
        float targetY = startTouch.y + progress * (targetTouch.y - startTouch.y);
        // The point's screen position is read again because applyZoom has just moved it, and only
        // the gap to the eased target is translated.
        PointF currentPoint = image.transformCoordBitmapToTouch(bitmapX, bitmapY);
        TouchImageView.workMatrix.postTranslate(targetX - currentPoint.x, targetY - currentPoint.y);
    }

    private double interpolatedScale(float progress) {
        float zoom = startScale + progress * (targetScale - startScale);
        // applyZoom takes a relative factor, so the absolute interpolated zoom is divided by the
        // current one. For example, start 1, target 3 and progress 0.5 give 2; at a current zoom of 1.6
        // the factor is 1.25.
        return (double) zoom / image.currentZoom;
    }

    @Override
    public void run() {
        float progress = interpolatedProgress();
        double deltaScale = interpolatedScale(progress);
        TouchImageView.applyZoom(image, deltaScale, bitmapX, bitmapY, stretchImage);
        translateToward(progress);
        image.fixTrans();
        image.setImageMatrix(TouchImageView.workMatrix);
        if (image.matrixChangeListener != null) {
            image.matrixChangeListener.onMatrixChanged();
        }
        // The last frame runs at progress 1 and applies the exact target scale before stopping.
        if (progress < 1.0F) {
            TouchImageView.postRunnable(image, this);
        } else {
            image.setState(TouchMode.NONE);
        }
    }
}
