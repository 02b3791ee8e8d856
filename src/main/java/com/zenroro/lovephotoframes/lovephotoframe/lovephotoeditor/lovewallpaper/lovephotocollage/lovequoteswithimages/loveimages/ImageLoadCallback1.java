/*
 * Picasso callback for a card thumbnail that changes nothing on success. On failure it hides the
 * card's downloading button and progress bar and shows the cake icon in the image view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

class ImageLoadCallback1 implements Callback {
    final CardAdapter adapter;
    final Button button;
    final ProgressBar progressBar;
    final ImageView imageView;

    ImageLoadCallback1(CardAdapter adapter, Button button, ProgressBar progressBar, ImageView imageView) {
        this.adapter = adapter;
        this.button = button;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    /**
     * No change is needed on success, because Picasso has already put the image into the view.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        button.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        // The bundled cake icon takes the place of the image that failed to load.
        imageView.setImageResource(R.mipmap.cake_icon);
    }
}
