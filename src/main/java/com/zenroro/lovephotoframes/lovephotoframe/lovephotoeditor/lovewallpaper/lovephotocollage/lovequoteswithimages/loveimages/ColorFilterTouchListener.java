/*
 * Gives press feedback on stickerButton: it tints the button translucentGrey on touch down and
 * clearGrey on touch up.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListener implements View.OnTouchListener {
    final PhotoCakeFrameGreetingD screen;

    ColorFilterTouchListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            screen.stickerButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            screen.stickerButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the tint changes.
        return false;
    }
}
