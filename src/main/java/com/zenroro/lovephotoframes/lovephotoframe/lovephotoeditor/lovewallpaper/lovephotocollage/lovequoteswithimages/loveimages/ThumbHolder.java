/*
 * Holds the loading view and the next and previous image views of one grid cell, which the load
 * callback toggles after a load succeeds or fails.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

class ThumbHolder {
    ImageView loadingView;
    ImageView nextButton;
    ImageView prevButton;
    final GridImageAdapter owner;

    ThumbHolder(GridImageAdapter gridImageAdapter) {
        this.owner = gridImageAdapter;
    }
}
