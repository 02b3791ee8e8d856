/*
 * Holds the three image views of one grid cell so the adapter and the load callback can reach
 * them.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

class ViewHolder {
    ImageView thumbnail;
    ImageView newTagIcon;
    ImageView warningIcon;

    final ImageGridAdapter adapter;

    ViewHolder(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }
}
