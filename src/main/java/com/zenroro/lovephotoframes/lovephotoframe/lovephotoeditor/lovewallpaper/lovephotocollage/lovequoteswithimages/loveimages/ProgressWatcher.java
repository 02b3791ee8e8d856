/*
 * Thread started by CardAdapter for a downloading row. About every millisecond it copies the row's
 * progressList value into the bar while it is at most 100, and posts InstalledRunnable when it is
 * at least 100. The loop ends only when the thread is interrupted.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressWatcher extends Thread {

    ProgressWatcher(CardAdapter adapter, int position, ProgressBar progressbar, TextView statusText,
            Button downloadingButton, ImageView btnDownload, ImageView okIcon) {
        this.adapter = adapter;
        this.position = position;
        this.progressbar = progressbar;
        this.statusText = statusText;
        this.downloadingButton = downloadingButton;
        this.btnDownload = btnDownload;
        this.okIcon = okIcon;
    }
    final CardAdapter adapter;
    final int position;
    final ProgressBar progressbar;
    final TextView statusText;
    final Button downloadingButton;
    final ImageView btnDownload;
    final ImageView okIcon;

    @Override
    public void run() {
        try {
            do {
                sleep(1L);
                if (adapter.activity.progressList.get(position) <= 100) {
                    progressbar.setProgress(adapter.activity.progressList.get(position));
                }
                // A value of exactly 100 both fills the bar and posts the Installed state.
                if (adapter.activity.progressList.get(position) >= 100) {
                    adapter.activity.runOnUiThread(new InstalledRunnable(this));
                }
            } while (true);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
    }
}
