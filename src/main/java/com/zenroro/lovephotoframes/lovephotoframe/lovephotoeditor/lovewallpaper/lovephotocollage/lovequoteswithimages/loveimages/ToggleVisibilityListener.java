package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Shows or hides the panel. INVISIBLE (4) keeps its layout space, so siblings don't jump.
 */
class ToggleVisibilityListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    ToggleVisibilityListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE. Any other state, including GONE, switches the panel to visible.
        if (activity.thumbScroll.getVisibility() == 0) {
            activity.thumbScroll.setVisibility(4);
        } else {
            activity.thumbScroll.setVisibility(0);
        }
    }
}
