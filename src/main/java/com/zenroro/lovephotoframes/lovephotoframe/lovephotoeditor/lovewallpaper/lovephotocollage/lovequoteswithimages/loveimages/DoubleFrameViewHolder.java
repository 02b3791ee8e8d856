/*
 * Holds one grid cell's three image views, which DoubleFrameGridAdapter.getView fills in and
 * DoubleFrameLoadCallback reads.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

class DoubleFrameViewHolder {
    final DoubleFrameGridAdapter adapter;
    ImageView image;
    ImageView newTag;
    ImageView warning;

    DoubleFrameViewHolder(DoubleFrameGridAdapter adapter) {
        this.adapter = adapter;
    }
}
