/*
 * Tints the gallery's textFolder image with dimColor while pressed, and clears the tint with
 * transparentColor on release or cancel.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

/**
 * Same press tint as ButtonHighlightTouchListener, applied to the text_folder tile.
 */
class TextFolderTouchListener implements View.OnTouchListener {

    final SavedGallery gallery;

    TextFolderTouchListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.gallery.textFolder.setColorFilter(SavedGallery.dimColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.gallery.textFolder.setColorFilter(SavedGallery.transparentColor);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
