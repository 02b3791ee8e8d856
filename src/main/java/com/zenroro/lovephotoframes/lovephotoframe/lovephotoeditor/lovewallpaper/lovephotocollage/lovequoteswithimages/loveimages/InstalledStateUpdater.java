package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Turns a row into its installed look when its polled progress has reached 100.
 */
class InstalledStateUpdater implements Runnable {
   final DownloadProgressThread progressThread;

   InstalledStateUpdater(DownloadProgressThread progressThread) {
      this.progressThread = progressThread;
   }

   @Override
   public void run() {
      this.progressThread.statusText.setText("Installed");
      this.progressThread.progressBar.setVisibility(4);
      this.progressThread.downloadingButton.setVisibility(4);
      this.progressThread.downloadButton.setVisibility(4);
      this.progressThread.doneIcon.setVisibility(0);
      // Setting the progress back to 0 ends the >= 100 condition, so the poller stops posting
      // further updates.
      this.progressThread.adapter.activity.downloadProgress.set(this.progressThread.position, Integer.valueOf(0));
      this.progressThread.adapter.activity.downloadInProgress = false;
   }
}
