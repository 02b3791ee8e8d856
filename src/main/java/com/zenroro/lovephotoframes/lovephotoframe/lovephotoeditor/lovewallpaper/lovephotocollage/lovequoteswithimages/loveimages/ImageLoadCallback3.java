package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Load callback for the grid thumbnail. b() handles the failure path, and a() does nothing.
 */
class ImageLoadCallback3 implements com.a.a.m {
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
	public void a() {

	}

	@Override
	public void b() {
		downloadinganimation.setVisibility(View.INVISIBLE);
	     imageDownloadProgressbar.setVisibility(View.INVISIBLE);
	     // A placeholder icon is shown when the thumbnail fails to load.
	     previewbitmap.setImageResource(R.mipmap.cake_icon);
	
	}

}
