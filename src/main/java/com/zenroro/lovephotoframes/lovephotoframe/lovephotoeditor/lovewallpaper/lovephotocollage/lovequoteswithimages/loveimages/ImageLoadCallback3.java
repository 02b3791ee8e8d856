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
	final Button downloadinganimation;
	final ImageView previewbitmap;
	final ProgressBar imageDownloadProgressbar;
	final FrameGridAdapter adapter;
	
	ImageLoadCallback3(FrameGridAdapter adap, Button button, ProgressBar progressbar, ImageView bitmap)
	{
		adapter = adap;
		downloadinganimation = button;
		imageDownloadProgressbar = progressbar;
		previewbitmap = bitmap;
	}
	@Override
	public void onSuccess() {

	}

	@Override
	public void onError() {
		downloadinganimation.setVisibility(View.INVISIBLE);
	     imageDownloadProgressbar.setVisibility(View.INVISIBLE);
	     // A placeholder icon is shown when the thumbnail fails to load.
	     previewbitmap.setImageResource(R.mipmap.cake_icon);
	
	}

}
