/*
 * Polls a downloading row's progress on a background thread. While the row's entry in
 * downloadingFlags stays true, it copies the matching progressList value into the row's progress
 * bar. Once progress reaches 100, it posts InstalledStateRunnable to the UI thread on each pass
 * until the flag clears.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class GreetingsProgressThread extends Thread {
    final GreetingsFrameAdapter adapter;
    final int position;
    final ProgressBar progressBar;
    final TextView statusText;
    final Button downloadingView;
    final ImageView downloadIcon;
    final ImageView okIcon;

    GreetingsProgressThread(GreetingsFrameAdapter adapter, int position,
                            ProgressBar progressBar, TextView statusText,
                            Button downloadingView, ImageView downloadIcon,
                            ImageView okIcon) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.downloadingView = downloadingView;
        this.downloadIcon = downloadIcon;
        this.okIcon = okIcon;
    }

    @Override
    public void run() {
        try {
            while (adapter.activity.downloadingFlags.get(position).booleanValue()) {
                // Sleeps 1 ms per pass, so the loop runs up to about a thousand times a second.
                Thread.sleep(1);
                // Values above 100 are not copied to the bar.
                if (adapter.activity.progressList.get(position).intValue() <= 100) {
                    progressBar.setProgress(adapter.activity.progressList.get(position).intValue());
                }
                // A value of exactly 100 both sets the bar and posts the installed-state update.
                if (adapter.activity.progressList.get(position).intValue() >= 100) {
                    adapter.activity.runOnUiThread(new InstalledStateRunnable(this));
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
