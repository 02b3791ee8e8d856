/*
 * Tells the grid adapter that its data changed and redraws the grid view; since it touches views,
 * it must run on the UI thread.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class RefreshRunnable implements Runnable {
    final GreetingSelection activity;

    RefreshRunnable(GreetingSelection selection) {
        this.activity = selection;
    }

    @Override
    public void run() {
        this.activity.frameAdapter.notifyDataSetChanged();
        this.activity.gridView.invalidate();
    }
}
