/*
 * Value holder for a TouchImageView's zoom scale, focus point and scale type, set only by its
 * constructor.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

class SavedState {

    public SavedState(TouchImageView view, float saveScale, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.view = view;
        this.saveScale = saveScale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
    final TouchImageView view;
    public float focusX;
    public float focusY;
    public float saveScale;
    public android.widget.ImageView.ScaleType scaleType;
}
