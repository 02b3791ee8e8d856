/*
 * Runs on the UI thread when DownloadProgressThread sees progress reach 100. It switches the
 * item's views to Installed and releases the activity's single-download flag.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class InstalledStateUpdater implements Runnable {
   final DownloadProgressThread progressThread;

   InstalledStateUpdater(DownloadProgressThread progressThread) {
      this.progressThread = progressThread;
   }

   @Override
   public void run() {
      this.progressThread.statusText.setText("Installed");
      this.progressThread.progressBar.setVisibility(View.INVISIBLE);
      this.progressThread.downloadingButton.setVisibility(View.INVISIBLE);
      this.progressThread.downloadButton.setVisibility(View.INVISIBLE);
      this.progressThread.doneIcon.setVisibility(View.VISIBLE);
      // Resetting progress to 0 stops the polling thread from posting this update again on its
      // next pass.
      this.progressThread.adapter.activity.downloadProgress.set(this.progressThread.position, Integer.valueOf(0));
      // Clearing this flag lets DownloadClickListener2 and FrameItemClickListener start another
      // download.
      this.progressThread.adapter.activity.downloadInProgress = false;
   }
}
