/*
 * Picasso callback for a grid card's thumbnail. On failure it hides the card's downloading
 * indicator and progress bar and puts a bundled mipmap icon into the preview so the card is not
 * left blank.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Load callback for the grid thumbnail. onError() handles the failure path, and onSuccess() does nothing.
 */
class ImageLoadCallback3 implements Callback {
	final Button downloadingButton;
	final ImageView previewImage;
	final ProgressBar progressBar;
	final FrameGridAdapter adapter;
	
	ImageLoadCallback3(FrameGridAdapter adapter, Button button, ProgressBar progressBar, ImageView previewImage)
	{
		this.adapter = adapter;
		downloadingButton = button;
		this.progressBar = progressBar;
		this.previewImage = previewImage;
	}
	@Override
	public void onSuccess() {

	}

	@Override
	public void onError() {
		downloadingButton.setVisibility(View.INVISIBLE);
	     progressBar.setVisibility(View.INVISIBLE);
	     previewImage.setImageResource(R.mipmap.cake_icon);
	
	}

}
