/*
 * Works through two matrices shared on Shapescollageactivity: transformMatrix holds the transform
 * captured when a gesture starts, and each move rebuilds imageMatrix from it plus the offset or
 * scale measured since then. mode is 0 for none, 1 for drag and 2 for pinch.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Drags (one finger) or zooms (two fingers) a slot's full photo with the activity's matrices and
 * redraws the slot's masked copy as it moves. On release both photo layers are hidden again and
 * the masked slots take touches again.
 */
class PhotoTouchListener implements View.OnTouchListener {
    final Shapescollageactivity activity;
    final ImageView photoView;
    final RelativeLayout container;
    final Bitmap mask;
    final ImageView maskedView;
    private int mode;
    /**
     * Touch point at ACTION_DOWN, finger spacing when the second finger landed, and the pinch
     * centre used as the scale pivot.
     */
    private float startX, startY, startDist, midX, midY;

    PhotoTouchListener(Shapescollageactivity activity, ImageView photoView, RelativeLayout container, Bitmap mask, ImageView maskedView) {
        this.activity = activity;
        this.photoView = photoView;
        this.container = container;
        this.mask = mask;
        this.maskedView = maskedView;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current matrix, so a new drag continues from where the
                // last gesture left the photo.
                activity.imageMatrix.set(photoView.getImageMatrix());
                activity.transformMatrix.set(activity.imageMatrix);
                startX = event.getX();
                startY = event.getY();
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDist = distance(event);
                // Fingers closer than 10 pixels leave the mode unchanged, so startDist is never a
                // tiny divisor.
                if (startDist > 10f) {
                    // Rebases on the matrix as already dragged, so the pinch builds on the drag so
                    // far.
                    activity.transformMatrix.set(activity.imageMatrix);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    activity.imageMatrix.set(activity.transformMatrix);
                    activity.imageMatrix.postTranslate(event.getX() - startX, event.getY() - startY);
                } else if (mode == 2 && event.getPointerCount() >= 2) {
                    // For example, fingers 100 pixels apart at the start and 150 now give a scale
                    // of 1.5 about the midpoint.
                    float scale = distance(event) / startDist;
                    activity.imageMatrix.set(activity.transformMatrix);
                    activity.imageMatrix.postScale(scale, scale, midX, midY);
                }
                photoView.setImageMatrix(activity.imageMatrix);
                refreshMasked();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one of two fingers lifts, moves only redraw the unchanged matrix until a
                // new ACTION_DOWN.
                mode = 0;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                refreshMasked();
                activity.toggleLayouts(0);
                activity.enableButtons();
                break;
        }
        return true;
    }

    // the photo as now drawn, cut to the slot's shape
    private void refreshMasked() {
        // Expects the view to hold a BitmapDrawable; the new bitmap has the photo's own size, so
        // parts moved outside it are cut off.
        Bitmap photo = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        Bitmap drawn = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Config.ARGB_8888);
        new Canvas(drawn).drawBitmap(photo, activity.imageMatrix, activity.paint);
        maskedView.setImageBitmap(activity.maskBitmap(drawn, mask));
    }
}
