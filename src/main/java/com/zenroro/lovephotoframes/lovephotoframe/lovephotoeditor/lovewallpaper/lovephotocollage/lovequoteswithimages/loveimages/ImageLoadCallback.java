/*
 * Picasso callback for one grid cell. On success it enables the thumbnail, gives it a background,
 * hides the warning icon and decides the new tag. On error it disables the thumbnail and shows the
 * warning icon, whose click shows a toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;


class ImageLoadCallback implements Callback {

    final ImageGridAdapter adapter;
    final ViewHolder holder;
    final int position;

    ImageLoadCallback(ImageGridAdapter adapter, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        holder.thumbnail.setEnabled(true);
        holder.thumbnail.setBackgroundResource(R.drawable.dialog_bg);
        holder.warningIcon.setVisibility(View.INVISIBLE);
        if (adapter.activity.jsonData != null) {
            // The first size - 11 positions get the new tag. With 14 paths, position 2 passes (3
            // <= 3) and position 3 does not. While jsonData is null the tag keeps its layout
            // default.
            if (position + 1 <= adapter.activity.framePathList.size() - 11) {
                holder.newTagIcon.setVisibility(View.VISIBLE);

            } else {
                holder.newTagIcon.setVisibility(View.INVISIBLE);

            }
        }
    }

    @Override
    public void onError() {
        holder.thumbnail.setEnabled(false);

        holder.warningIcon.setVisibility(View.VISIBLE);
    }
}
