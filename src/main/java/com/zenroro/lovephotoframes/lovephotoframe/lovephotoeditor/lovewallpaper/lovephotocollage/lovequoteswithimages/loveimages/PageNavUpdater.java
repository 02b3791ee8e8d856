package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;

/**
 * Load callback for one grid cell. onError() disables the previous button and shows the loading view,
 * and onSuccess() undoes both.
 */
class PageNavUpdater implements Callback {
    final GridImageAdapter owner;
    final ThumbHolder holder;
    final int position;

    PageNavUpdater(GridImageAdapter owner, ThumbHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        holder.prevButton.setEnabled(true);
        holder.prevButton.setBackgroundResource(R.drawable.dialog_bg);
        // INVISIBLE keeps the view's layout space.
        holder.loadingView.setVisibility(View.INVISIBLE);
        if (owner.activity.framePaths != null) {
            // The last 11 paths never count as pages. For example, with 15 paths, next shows only
            // for positions 0 to 3, because 3 + 1 <= 4.
            if (position + 1 <= owner.activity.framePathList.size() - 11) {
                holder.nextButton.setVisibility(View.VISIBLE);
            } else {
                holder.nextButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError() {
        holder.prevButton.setEnabled(false);
        holder.loadingView.setVisibility(View.VISIBLE);
    }
}
