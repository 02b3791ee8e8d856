/*
 * Runs on the UI thread and hands the download runnable's view, percent and row position to the
 * activity's updateProgress.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class GreetingsProgressUpdater implements Runnable {
    final GreetingsDownloadRunnable threadData;

    GreetingsProgressUpdater(GreetingsDownloadRunnable threadData) {
        this.threadData = threadData;
    }

    @Override
    public void run() {
        // percent is read when this runs, not when it was posted.
        threadData.activity.updateProgress(threadData.view, threadData.percent, threadData.position);
    }
}
