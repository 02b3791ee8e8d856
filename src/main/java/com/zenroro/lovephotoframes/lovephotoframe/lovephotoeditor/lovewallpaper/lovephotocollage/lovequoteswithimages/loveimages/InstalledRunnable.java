package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Switches the card to Installed and resets progressList at its position to 0, which stops the
 * watcher's repeated posts.
 */
class InstalledRunnable implements Runnable {

    InstalledRunnable(ProgressWatcher progresswatcher) {
        task = progresswatcher;
    }
    final ProgressWatcher task;

    @Override
    public void run() {
        task.v.setText("Installed");
        task.progressbar.setVisibility(View.INVISIBLE);
        task.downloadingButton.setVisibility(View.INVISIBLE);
        task.btnDownload.setVisibility(View.INVISIBLE);
        task.btnok.setVisibility(View.VISIBLE);
        task.adapter.activity.progressList.set(task.position, 0);
        task.adapter.activity.downloading = false;
    }
}
