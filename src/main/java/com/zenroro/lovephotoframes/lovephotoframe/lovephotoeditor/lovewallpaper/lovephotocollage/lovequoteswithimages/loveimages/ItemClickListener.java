/*
 * Starts a frame download when a grid card is clicked, but only with a network connection and
 * while no other download runs. Otherwise it shows a toast naming the reason. Before starting, it
 * hides the card's button, progress bar and image, and disables the image.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

class ItemClickListener implements View.OnClickListener {
    final GreetingsFrameAdapter adapter;
    final Button button;
    final ProgressBar progressBar;
    final ImageView imageView;
    final View itemView;

    ItemClickListener(GreetingsFrameAdapter adapter, Button button, ProgressBar progressBar, ImageView imageView, View itemView) {
        this.adapter = adapter;
        this.button = button;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // The network is checked before the download flag, so without a connection the user sees
        // "No Network Connection" even while a download is running.
        if(this.adapter.activity.isNetworkAvailable()) {
            if(!this.adapter.activity.isDownloading) {
                this.button.setVisibility(View.INVISIBLE);
                this.progressBar.setVisibility(View.INVISIBLE);
                this.imageView.setEnabled(false);
                this.imageView.setVisibility(View.INVISIBLE);
                if(this.progressBar.getVisibility() == View.INVISIBLE) {
                    // The clicked view's id is passed to downloadFrame together with the card
                    // view.
                    adapter.activity.downloadFrame(this.itemView, view.getId());
                }
            }
            else {
                Toast.makeText(this.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else {
            Toast.makeText(this.adapter.activity.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
