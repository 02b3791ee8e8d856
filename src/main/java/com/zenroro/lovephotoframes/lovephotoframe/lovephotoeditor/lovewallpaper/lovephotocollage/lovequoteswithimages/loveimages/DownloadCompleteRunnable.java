/*
 * Runs on the UI thread once DownloadTask's fifth stream ends. It puts the new thumbnail's path
 * and file name at the front of the downloaded and local lists and sets the row's localNames
 * entry. It marks the row installed and not downloading, clears the screen-wide downloading flag,
 * swaps the progress widgets for the ok icon and refreshes the adapter so the card rebinds as
 * Installed.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class DownloadCompleteRunnable implements Runnable {

    DownloadCompleteRunnable(DownloadTask task) {
        this.task = task;
    }
    final DownloadTask task;

    @Override
    public void run() {
        // icDir is the thumbnail folder, matching the file written when j is 1.
        task.screen.downloadedPaths.add(0, task.icDir + task.fileName + ".jpg");
        task.screen.localPaths.add(0, task.icDir + task.fileName + ".jpg");
        task.screen.downloadedNames.add(0, task.fileName + ".jpg");
        task.screen.localNames.set(task.position, task.fileName + ".jpg");
        task.screen.installedList.set(task.position, true);
        task.screen.downloadingFlags.set(task.position, false);
        task.statusText.setText("Downloaded");
        task.screen.downloading = false;
        task.downloadingButton.setVisibility(View.INVISIBLE);
        task.progressbar.setVisibility(View.INVISIBLE);
        task.okIcon.setVisibility(View.VISIBLE);
        task.screen.adapter.notifyDataSetChanged();
    }
}
