/*
 * Posted per chunk by DownloadTask; hands the task's view, current overall percentage and row to
 * the screen's updateProgress.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ProgressUpdater implements Runnable {

    ProgressUpdater(DownloadTask task) {
        this.task = task;
    }
    final DownloadTask task;

    @Override
    public void run() {
        task.screen.updateProgress(task.view, task.totalPercent, task.position);
    }
}
