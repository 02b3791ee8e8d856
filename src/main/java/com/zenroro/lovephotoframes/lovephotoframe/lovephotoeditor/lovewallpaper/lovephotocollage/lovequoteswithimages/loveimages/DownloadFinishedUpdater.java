/*
 * Applies a finished download to the activity's shared state and to the item's views. The new file
 * goes to the head of the saved and downloaded path lists, the per-position name and flags switch
 * to installed, the global busy flag clears, and the grid is redrawn.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class DownloadFinishedUpdater implements Runnable {
   final FrameDownloadTask task;

   DownloadFinishedUpdater(FrameDownloadTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      // The path is savePath, fileName and ".png" joined with no separator added; for example
      // "/a/" and "f12" give "/a/f12.png".
      this.task.screen.savedFramePaths.add(0, this.task.savePath + this.task.fileName + ".png");
      this.task.screen.downloadedPhotoFramePaths.add(0, this.task.savePath + this.task.fileName + ".png");
      this.task.screen.savedFrameNames.add(0, this.task.fileName + ".png");
      // FrameItemClickListener later builds the preview path from this entry, which
      // LoadFramesTask2 had left as an empty string.
      this.task.screen.frameFileNames.set(this.task.index, this.task.fileName + ".png");
      this.task.screen.installedFlags.set(this.task.index, Boolean.valueOf(true));
      this.task.screen.downloadingFlags.set(this.task.index, Boolean.valueOf(false));
      this.task.statusText.setText("Downloaded");
      this.task.screen.downloadInProgress = false;
      this.task.actionButton.setVisibility(View.INVISIBLE);
      this.task.progressBar.setVisibility(View.INVISIBLE);
      this.task.imageView.setVisibility(View.VISIBLE);
      // Redrawing makes getView read installedFlags again, so the item now shows its done icon.
      this.task.screen.frameAdapter.notifyDataSetChanged();
   }
}
