package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.widget.AbsListView;

/**
 * Scroll listener set on the frame and image grids; it takes no action on scrolling.
 */
class ImageScrollListener implements AbsListView.OnScrollListener {

    ImageScrollListener(Context context) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
