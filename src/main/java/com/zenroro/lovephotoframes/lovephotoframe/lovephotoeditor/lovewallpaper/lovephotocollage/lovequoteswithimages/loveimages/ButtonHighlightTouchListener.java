package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the fb_folder_post tile while it is held down.
 */
class ButtonHighlightTouchListener implements View.OnTouchListener {

    final SavedGallery gallery;

    ButtonHighlightTouchListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; up and cancel both
        // clear the pressed tint.
        if (event.getAction() == 0) {
            this.gallery.fbFolderPost.setColorFilter(SavedGallery.dimColor);
        } else if (event.getAction() == 1 || event.getAction() == 3) {
            this.gallery.fbFolderPost.setColorFilter(SavedGallery.transparentColor);
        }
        // Returning false lets the click listener on the same view still receive the tap.
        return false;
    }
}
