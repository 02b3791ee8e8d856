package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

/**
 * Holds a zoom level, focus point and scale type recorded for a TouchImageView.
 */
class SavedState {

    public SavedState(TouchImageView touchimageview, float f, float f1, float f2, ImageView.ScaleType scaletype) {
        this.view = touchimageview;
        saveScale = f;
        focusX = f1;
        focusY = f2;
        scaleType = scaletype;
    }
    final TouchImageView view;
    public float focusX;
    public float focusY;
    public float saveScale;
    public android.widget.ImageView.ScaleType scaleType;
}
