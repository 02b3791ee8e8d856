/*
 * Starts a frame download when a card's download button is clicked, but only if two checks pass: a
 * network connection exists and no other download is running, as the activity's downloading flag
 * shows. When a check fails, a short toast explains why nothing happened.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

class DoubleFrameDownloadListener implements View.OnClickListener {
    final CardAdapter adapter;
    final Button button;
    final ProgressBar progressBar;
    final ImageView imageView;
    final View itemView;

    DoubleFrameDownloadListener(CardAdapter adapter, Button button, ProgressBar progressBar, ImageView imageView, View itemView) {
        this.adapter = adapter;
        this.button = button;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.isNetworkConnected()) {
            if (!adapter.activity.downloading) {
                // Hides the row's downloading button, progress bar and download icon, and disables
                // the icon so a further tap on it is not delivered while this download runs.
                button.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                imageView.setEnabled(false);
                imageView.setVisibility(View.INVISIBLE);
                // The bar was hidden just above, so this test passes and startDownload always runs
                // on this branch.
                if (progressBar.getVisibility() == View.INVISIBLE) {
                    adapter.activity.startDownload(itemView, v.getId());
                }
            } else {
                Toast.makeText(adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(adapter.activity.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
