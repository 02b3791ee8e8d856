/*
 * Keeps one tile's icon and title views, filled in by whoever inflates the tile, together with the
 * activity they belong to.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one exit page tile.
 */
final class AdViewHolder {
    final ExitActivity activity;
    ImageView icon;
    TextView title;

    AdViewHolder(ExitActivity activity) {
        this.activity = activity;
    }
}
