/*
 * Keeps only the activity and forwards each click to its showTextDialog, so the dialog itself is
 * set up in the activity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Opens the collage's text dialog.
 */
class CollageTextClickListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    CollageTextClickListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTextDialog();
    }
}
