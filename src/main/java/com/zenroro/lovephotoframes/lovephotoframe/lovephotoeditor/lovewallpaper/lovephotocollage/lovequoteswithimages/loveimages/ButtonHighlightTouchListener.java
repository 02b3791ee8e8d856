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
        // Up and cancel both clear the pressed tint.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.gallery.fbFolderPost.setColorFilter(SavedGallery.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.gallery.fbFolderPost.setColorFilter(SavedGallery.transparentColor);
        }
        // Returning false lets the click listener on the same view still receive the tap.
        return false;
    }
}
