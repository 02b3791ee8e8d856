package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class InstalledStateRunnable implements Runnable {
    final ItemHolder holder;

    InstalledStateRunnable(ItemHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public void run() {
        holder.statusText.setText("Installed");
        holder.progressBar.setVisibility(View.INVISIBLE);
        holder.actionButton.setVisibility(View.INVISIBLE);
        holder.cancelButton.setVisibility(View.INVISIBLE);
        holder.installedText.setVisibility(View.VISIBLE);
        holder.adapter.activity.progressValues.set(holder.position, 0);
        holder.adapter.activity.isDownloading = false;
    }
}
