/*
 * A background thread that FrameGridAdapter2.getView starts for an item whose download is running.
 * About every millisecond it reads the activity's downloadProgress entry for its position and
 * copies the value onto the progress bar. Once the value reaches 100 it posts
 * InstalledStateUpdater to the UI thread. The views and the position are captured at construction,
 * so each thread belongs to one item view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class DownloadProgressThread extends Thread {
   final int position;
   final ProgressBar progressBar;
   final TextView statusText;
   final Button downloadingButton;
   final ImageView downloadButton;
   final ImageView doneIcon;
   final FrameGridAdapter2 adapter;

   DownloadProgressThread(FrameGridAdapter2 adapter, int position, ProgressBar progressBar, TextView statusText, Button downloadingButton, ImageView downloadButton, ImageView doneIcon) {
      this.adapter = adapter;
      this.position = position;
      this.progressBar = progressBar;
      this.statusText = statusText;
      this.downloadingButton = downloadingButton;
      this.downloadButton = downloadButton;
      this.doneIcon = doneIcon;
   }

   @Override
   public void run() {
      // Polls the item's download progress until the thread is interrupted.
      while(true) {
         try {
            sleep(1L);
            // Values above 100 never reach the bar. At exactly 100 the bar is set and the
            // installed update is posted in the same pass.
            if(((Integer)this.adapter.activity.downloadProgress.get(this.position)).intValue() <= 100) {
               this.progressBar.setProgress(((Integer)this.adapter.activity.downloadProgress.get(this.position)).intValue());
            }

            if(((Integer)this.adapter.activity.downloadProgress.get(this.position)).intValue() >= 100) {
               // InstalledStateUpdater resets the entry to 0, so later polls stop posting until
               // progress climbs to 100 again.
               this.adapter.activity.runOnUiThread(new InstalledStateUpdater(this));
            }
         } catch (InterruptedException e) {
            e.printStackTrace();
            // Only sleep throws this, so interrupting the thread is what ends it.
            return;
         }
      }
   }
}
