/*
 * Refreshes the frame grid by telling its adapter the data changed and then invalidating the grid
 * so it redraws; as a Runnable it can be queued onto the UI thread.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class RefreshCollageRunnable implements Runnable {
    final SingleFrameSelection selection;

    RefreshCollageRunnable(SingleFrameSelection selection) {
        this.selection = selection;
    }

    @Override
    public void run() {
        selection.frameAdapter.notifyDataSetChanged();
        selection.frameGrid.invalidate();
    }
}
