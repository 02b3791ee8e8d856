/*
 * Starts picking a photo for the second collage slot on click by calling pickPhoto(2), the
 * counterpart of the listener that passes 1.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ShapesCollageActionTwoListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    ShapesCollageActionTwoListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPhoto(2);
    }
}
