/*
 * Switches the color filter on the gallery's fbFolderPic between two shared static colors as a
 * touch starts and ends.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

/**
 * Same press tint as ButtonHighlightTouchListener, applied to the fb_folder_pic tile.
 */
class SecondButtonHighlightTouchListener implements View.OnTouchListener {

    final SavedGallery gallery;

    SecondButtonHighlightTouchListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Returning false keeps click handling on the view.
     */
    public boolean onTouch(View v, MotionEvent event) {
        // Other actions, such as ACTION_MOVE, match neither branch and leave the current tint as
        // it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.gallery.fbFolderPic.setColorFilter(SavedGallery.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.gallery.fbFolderPic.setColorFilter(SavedGallery.transparentColor);
        }
        return false;
    }
}
