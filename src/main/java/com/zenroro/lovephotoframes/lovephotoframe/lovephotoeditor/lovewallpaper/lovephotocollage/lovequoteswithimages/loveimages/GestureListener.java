/*
 * Turns gestures on a TouchImageView into zoom, fling and click actions. A double tap while idle
 * animates between minZoom and maxZoom through ZoomRunnable. A fling replaces any running
 * FlingRunnable, and a long press and a confirmed single tap become view clicks unless a
 * doubleTapListener takes the single tap.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;

class GestureListener extends android.view.GestureDetector.SimpleOnGestureListener {

    GestureListener(TouchImageView touchImageView) {
        image = touchImageView;
    }
    final TouchImageView image;

    @Override
    public boolean onDoubleTap(MotionEvent motionevent) {
        boolean consumed = false;
        if (image.doubleTapListener != null) {
            // The listener's result is kept but is overridden to true whenever the zoom animation
            // starts.
            consumed = image.doubleTapListener.onDoubleTap(motionevent);
        }
        if (image.state == TouchMode.NONE) {
            // Only a zoom exactly equal to minZoom goes to maxZoom; any other value, such as 1.5
            // with limits 1 and 3, goes back to minZoom.
            float targetZoom = image.currentZoom == image.minZoom ? image.maxZoom : image.minZoom;
            ZoomRunnable runnable = new ZoomRunnable(image, targetZoom, motionevent.getX(), motionevent.getY(), false);
            TouchImageView.postRunnable(image, runnable);
            consumed = true;
        }
        return consumed;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionevent) {
        if (image.doubleTapListener != null) {
            return image.doubleTapListener.onDoubleTapEvent(motionevent);
        } else {
            return false;
        }
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
        // Cancelling first keeps two fling runnables from translating the same matrix at once.
        if (image.flinger != null) {
            image.flinger.cancel();
        }
        image.flinger = new FlingRunnable(image, (int) velocityX, (int) velocityY);
        TouchImageView.postRunnable(image, image.flinger);
        return super.onFling(downEvent, moveEvent, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
        image.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionevent) {
        if (image.doubleTapListener != null) {
            return image.doubleTapListener.onSingleTapConfirmed(motionevent);
        } else {
            return image.performClick();
        }
    }
}
