/*
 * Keeps a reference to the collage activity and calls its showStickerGrid on each click; any view
 * changes happen inside that method.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Forwards the click to the activity's sticker grid.
 */
class ShapesActionClickListener implements View.OnClickListener {

    final Shapescollageactivity activity;

    ShapesActionClickListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.showStickerGrid();
    }
}
