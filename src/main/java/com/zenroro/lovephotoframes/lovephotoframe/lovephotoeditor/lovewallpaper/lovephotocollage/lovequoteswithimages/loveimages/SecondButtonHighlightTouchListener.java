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
     * 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; returning false keeps click handling
     * on the view.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            this.gallery.fbFolderPic.setColorFilter(SavedGallery.dimColor);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.gallery.fbFolderPic.setColorFilter(SavedGallery.transparentColor);
        }
        return false;
    }
}
