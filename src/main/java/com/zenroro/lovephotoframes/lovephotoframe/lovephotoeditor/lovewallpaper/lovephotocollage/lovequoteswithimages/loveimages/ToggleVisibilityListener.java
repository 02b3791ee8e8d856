package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Shows or hides the panel. INVISIBLE keeps its layout space, so siblings don't jump.
 */
class ToggleVisibilityListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    ToggleVisibilityListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other state, including GONE, switches the panel to visible.
        if (activity.thumbScroll.getVisibility() == View.VISIBLE) {
            activity.thumbScroll.setVisibility(View.INVISIBLE);
        } else {
            activity.thumbScroll.setVisibility(View.VISIBLE);
        }
    }
}
