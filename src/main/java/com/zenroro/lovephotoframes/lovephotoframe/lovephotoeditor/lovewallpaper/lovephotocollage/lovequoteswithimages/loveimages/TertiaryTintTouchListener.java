/*
 * Tints the text button with the semi-transparent color filter on press and restores the
 * transparent filter on release, giving touch feedback without taking the event.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TertiaryTintTouchListener implements OnTouchListener {
    final Grettings owner;

    TertiaryTintTouchListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.owner.textButton.setColorFilter(Grettings.semiTransparentColor);
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            this.owner.textButton.setColorFilter(Grettings.transparentColor);
            return false;
        }
    }
}
