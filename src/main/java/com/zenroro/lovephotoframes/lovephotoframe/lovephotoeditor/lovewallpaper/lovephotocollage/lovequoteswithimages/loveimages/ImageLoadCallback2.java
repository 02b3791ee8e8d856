/*
 * Picasso callback for a grid card's icon. A successful load needs no action. A failed load hides
 * the card's button and progress bar and shows the bundled cake icon, so the card never stays
 * blank.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageLoadCallback2 implements Callback {
    final GreetingsFrameAdapter adapter;
    final Button button;
    final ProgressBar progressBar;
    final ImageView imageView;

    ImageLoadCallback2(GreetingsFrameAdapter adapter, Button button, ProgressBar progressBar, ImageView imageView) {
        this.adapter = adapter;
        this.button = button;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        // The button and progress bar are hidden together, so a card whose icon failed shows
        // neither control.
        this.button.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.imageView.setImageResource(R.mipmap.cake_icon);
    }
}
