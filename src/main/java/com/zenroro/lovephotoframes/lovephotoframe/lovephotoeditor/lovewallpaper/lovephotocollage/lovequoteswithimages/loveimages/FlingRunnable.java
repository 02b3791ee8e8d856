/*
 * Animates a fling on a TouchImageView. The constructor sets the FLING state, reads the current
 * translation from the shared static workMatrix and hands the scroller bounds that keep an
 * oversized image covering the view. Each run moves the matrix by the scroller's step since the
 * last frame and reposts itself until the scroller stops. cancel stops the scroller and sets the
 * state to NONE.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Matrix;

class FlingRunnable implements Runnable {

    FlingRunnable(TouchImageView touchImageView, int velocityX, int velocityY) {
        image = touchImageView;
        image.setState(TouchMode.FLING);
        scroller = new ScrollerCompat(image, image.context);
        TouchImageView.workMatrix.getValues(image.matrixValues);
        int startX = (int) image.matrixValues[Matrix.MTRANS_X];
        int startY = (int) image.matrixValues[Matrix.MTRANS_Y];
        int maxX, minX, maxY, minY;
        // For an image wider than the view, the translation may range from view width minus image
        // width up to 0; a 1620px image in a 1080px view gives -540 to 0. A narrower image cannot
        // move on that axis.
        if (image.getImageWidth() > image.viewWidth) {
            minX = image.viewWidth - (int) image.getImageWidth();
            maxX = 0;
        } else {
            maxX = minX = startX;
        }
        if (image.getImageHeight() > image.viewHeight) {
            minY = image.viewHeight - (int) image.getImageHeight();
            maxY = 0;
        } else {
            maxY = minY = startY;
        }
        scroller.fling(startX, startY, velocityX, velocityY, minX,
                maxX, minY, maxY);
        // The last positions let run apply only the change per frame, since postTranslate is
        // relative.
        lastX = startX;
        lastY = startY;
    }
    final TouchImageView image;
    ScrollerCompat scroller;

    int lastX;
    int lastY;

    public void cancel() {
        if (scroller != null) {
            image.setState(TouchMode.NONE);
            scroller.forceFinished(true);
        }
    }

    @Override
    public void run() {
        if (image.matrixChangeListener != null) {
            image.matrixChangeListener.onMatrixChanged();
        }
        // Nulling the scroller makes a later cancel do nothing.
        if (scroller.isFinished()) {
            scroller = null;
            return;
        }
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            int transX = newX - lastX;
            int transY = newY - lastY;
            lastX = newX;
            lastY = newY;
            TouchImageView.workMatrix.postTranslate(transX, transY);
            image.updateImageBounds();
            image.setImageMatrix(TouchImageView.workMatrix);
            TouchImageView.postRunnable(image, this);
        }
    }
}
