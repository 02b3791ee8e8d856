/*
 * Runs on the UI thread once a greetings frame download has read its whole stream, and records the
 * file as installed. It adds the new path to the front of localPaths and downloadedPaths and the
 * file name to the front of frameNames. It also marks this row as downloaded and no longer
 * downloading, clears isDownloading, swaps the progress views for the ok icon and refreshes the
 * adapter.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class GreetingsDownloadComplete implements Runnable {
    final GreetingsDownloadRunnable threadData;

    GreetingsDownloadComplete(GreetingsDownloadRunnable threadData) {
        this.threadData = threadData;
    }

    @Override
    public void run() {
        threadData.activity.localPaths.add(0, threadData.folderPath + threadData.fileName + ".jpg");
        threadData.activity.downloadedPaths.add(0, threadData.folderPath + threadData.fileName + ".jpg");
        threadData.activity.frameNames.add(0, threadData.fileName + ".jpg");
        // The front insertions shift the other entries in those three lists, but the per-row lists
        // are only set at position, so their size and order stay unchanged.
        threadData.activity.frameFileNames.set(threadData.position, threadData.fileName + ".jpg");
        threadData.activity.downloadedFlags.set(threadData.position, true);
        threadData.activity.downloadingFlags.set(threadData.position, false);
        threadData.statusText.setText("Downloaded");
        // Clearing this flag lets another download start, and clearing downloadingFlags above also
        // ends any GreetingsProgressThread polling this row.
        threadData.activity.isDownloading = false;
        threadData.downloadingButton.setVisibility(View.INVISIBLE);
        threadData.progressBar.setVisibility(View.INVISIBLE);
        threadData.okIcon.setVisibility(View.VISIBLE);
        threadData.activity.frameAdapter.notifyDataSetChanged();
    }
}
