/*
 * Posted by ProgressWatcher when a row's progress reaches 100. It shows the card as Installed with
 * only the ok icon, resets the row's progress to 0 and clears the screen-wide downloading flag.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class InstalledRunnable implements Runnable {

    InstalledRunnable(ProgressWatcher watcher) {
        this.watcher = watcher;
    }
    final ProgressWatcher watcher;

    @Override
    public void run() {
        watcher.statusText.setText("Installed");
        watcher.progressbar.setVisibility(View.INVISIBLE);
        watcher.downloadingButton.setVisibility(View.INVISIBLE);
        watcher.btnDownload.setVisibility(View.INVISIBLE);
        watcher.okIcon.setVisibility(View.VISIBLE);
        // Resetting to 0 makes the watcher's next check fall below 100, so it stops posting this
        // runnable.
        watcher.adapter.activity.progressList.set(watcher.position, 0);
        watcher.adapter.activity.downloading = false;
    }
}
