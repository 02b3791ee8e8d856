package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class RefreshGridRunnable implements Runnable {
    final NameFrameSelection activity;

    RefreshGridRunnable(NameFrameSelection activity) {
        this.activity = activity;
    }

    /**
     * Rebinds all grid cells to the current framePathList.
     */
    public void run() {
        // frameAdapter must already exist; InitGridTask creates it only after loading.
        activity.frameAdapter.notifyDataSetChanged();
        activity.frameGrid.invalidate();
    }
}
