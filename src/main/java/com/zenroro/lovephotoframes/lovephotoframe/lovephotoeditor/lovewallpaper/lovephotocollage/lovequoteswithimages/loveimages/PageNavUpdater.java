package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

/**
 * Load callback for one grid cell. onError() disables the previous button and shows the loading view,
 * and onSuccess() undoes both.
 */
class PageNavUpdater implements Callback {
    final GridImageAdapter owner;
    final ThumbHolder holder;
    final int position;

    PageNavUpdater(GridImageAdapter gridImageAdapter, ThumbHolder thumbHolder, int i) {
        owner = gridImageAdapter;
        holder = thumbHolder;
        position = i;
    }

    @Override
    public void onSuccess() {
        holder.prevButton.setEnabled(true);
        holder.prevButton.setBackgroundResource(R.drawable.dialog_bg);
        // 4 is INVISIBLE, so the view keeps its layout space; 0 is VISIBLE.
        holder.loadingView.setVisibility(4);
        if (owner.activity.framePaths != null) {
            // The last 11 paths never count as pages. For example, with 15 paths, next shows only
            // for positions 0 to 3, because 3 + 1 <= 4.
            if (position + 1 <= owner.activity.framePathList.size() - 11) {
                holder.nextButton.setVisibility(0);
            } else {
                holder.nextButton.setVisibility(4);
            }
        }
    }

    @Override
    public void onError() {
        holder.prevButton.setEnabled(false);
        holder.loadingView.setVisibility(0);
    }
}
