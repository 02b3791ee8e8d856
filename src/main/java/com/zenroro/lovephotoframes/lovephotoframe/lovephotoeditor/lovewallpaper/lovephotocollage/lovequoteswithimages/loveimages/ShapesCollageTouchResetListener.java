/*
 * Clears the collage selection through the static clearSelection on every touch, then returns
 * false so the event is not consumed and the touched view still runs its own touch and click
 * handling.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ShapesCollageTouchResetListener implements View.OnTouchListener {
    final Shapescollageactivity activity;

    ShapesCollageTouchResetListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Shapescollageactivity.clearSelection();
        return false;
    }
}
