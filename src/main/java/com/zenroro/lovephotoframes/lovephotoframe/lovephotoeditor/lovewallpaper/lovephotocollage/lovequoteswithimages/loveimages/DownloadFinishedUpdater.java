package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Runs the bookkeeping and view changes after a frame download completes; every step touches
 * views, so it has to run on the UI thread.
 */
class DownloadFinishedUpdater implements Runnable {
   final FrameDownloadTask task;

   DownloadFinishedUpdater(FrameDownloadTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      // New entries go to index 0 of the saved lists so the newest download comes first;
      // position-indexed lists are updated in place instead.
      this.task.activity.savedFramePaths.add(0, this.task.folderPath + this.task.frameName + ".png");
      this.task.activity.downloadedPhotoFramePaths.add(0, this.task.folderPath + this.task.frameName + ".png");
      this.task.activity.savedFrameNames.add(0, this.task.frameName + ".png");
      // The file name recorded at this position is what the preview dialog later uses to build the
      // saved frame's path.
      this.task.activity.frameFileNames.set(this.task.position, this.task.frameName + ".png");
      this.task.activity.installedFlags.set(this.task.position, Boolean.valueOf(true));
      this.task.activity.downloadingFlags.set(this.task.position, Boolean.valueOf(false));
      this.task.statusText.setText("Downloaded");
      // Clearing this flag lets other items start a download again, since the click listeners
      // refuse while it is set.
      this.task.activity.downloadInProgress = false;
      this.task.loadingIndicator.setVisibility(4);
      this.task.progressIndicator.setVisibility(4);
      this.task.doneIcon.setVisibility(0);
      // Redraws the grid so every row picks up the new installed and downloading flags.
      this.task.activity.frameAdapter.notifyDataSetChanged();
   }
}
