/*
 * Switches one card to its finished state on the UI thread: the label reads "Installed", the
 * progress and download views are hidden and the ok icon is shown. It also resets that card's
 * progress entry to 0 and clears the activity's isDownloading flag, which the click listeners
 * check before starting another download.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class InstalledStateRunnable implements Runnable {
    final GreetingsProgressThread holder;

    InstalledStateRunnable(GreetingsProgressThread holder) {
        this.holder = holder;
    }
    
    @Override
    public void run() {
        holder.statusText.setText("Installed");
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.downloadingView.setVisibility(View.INVISIBLE);
        holder.downloadIcon.setVisibility(View.INVISIBLE);
        holder.okIcon.setVisibility(View.VISIBLE);
        holder.adapter.activity.progressList.set(holder.position, 0);
        holder.adapter.activity.isDownloading = false;
    }
}
