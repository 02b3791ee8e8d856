/*
 * Starts picking a photo for the first collage slot on click by calling pickPhoto(1), the
 * counterpart of the listener that passes 2.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ShapesCollageActionOneListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    ShapesCollageActionOneListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickPhoto(1);
    }
}
