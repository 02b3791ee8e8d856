/*
 * Builds a draggable clip-art sticker, a RelativeLayout that inflates an image with delete, rotate
 * and scale handles and gives each handle its own listener. The listeners share this view's
 * package-private fields (layoutParams, downX/downY, centerX/centerY, start sizes, margins,
 * rotation, locked) as scratch state: a gesture writes them on ACTION_DOWN and reads them on
 * ACTION_MOVE. When locked is true, every listener ignores input.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.R;

public class ClipArtView extends RelativeLayout {

	float scale=1;
	/**
	 * Gesture scratch values that mean something different in the move, rotate and scale
	 * listeners, so they only hold between one handle's DOWN and the MOVEs after it.
	 */
	int downX, downY;
	int centerX, centerY;
	int startHeight, startWidth;
	public LayoutInflater inflater;
	Context context;
	RelativeLayout parentView;
	float startRotation;
	int startLeftMargin, startTopMargin;
	ImageView scaleButton, rotateButton, deleteButton,contentImage;
	public ImageView clipArt;
	boolean locked = false;
	RelativeLayout.LayoutParams layoutParams;
	RelativeLayout container;

	public ClipArtView( Context context) {
		super( context);

		this.context=context;
		container = this;
		this.downX=0;
		this.downY=0;
		centerX=0;
		centerY=0;

		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.clipart, this, true);
		this.deleteButton = (ImageView) findViewById(R.id.del);
		this.rotateButton = (ImageView) findViewById(R.id.rotate);
		this.scaleButton = (ImageView) findViewById(R.id.sacle);
		this.contentImage=(ImageView)findViewById(R.id.image);

		// Starts as a 400 by 400 pixel box; the move and scale listeners change the margins and
		// size of this same LayoutParams object.
		layoutParams = new RelativeLayout.LayoutParams(400,400);
		container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		container.setLayoutParams(layoutParams);
		clipArt=(ImageView)findViewById(R.id.clipart);
		// The tag holds the last tint passed to setColor, or 0 before any tint.
		clipArt.setTag(0);

		this.setOnTouchListener(new MoveTouchListener(this));
		scaleButton.setOnTouchListener(new ScaleTouchListener(this));
		rotateButton.setOnTouchListener(new RotateTouchListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));

	}

	public void hideControls(){

		deleteButton.setVisibility(View.GONE);
		rotateButton.setVisibility(View.GONE);
		scaleButton.setVisibility(View.GONE);
		contentImage.setVisibility(View.GONE);
	}
	public void showControls(){

		deleteButton.setVisibility(View.VISIBLE);
		rotateButton.setVisibility(View.VISIBLE);
		scaleButton.setVisibility(View.VISIBLE);
		contentImage.setVisibility(View.VISIBLE);
	}
	public void setColor(int color)
	{


		clipArt.getDrawable().setColorFilter(null);
		// Each output colour channel is the mean of the input red, green and blue plus that
		// channel of color, and alpha is kept; e.g. pixel (90,90,90) with color (255,0,0) gives
		// (255 after clamping, 89, 89).
		clipArt.getDrawable().setColorFilter(new ColorMatrixColorFilter(new float[]
				{0.33f, 0.33f,0.33f,  0,  Color.red(color),
						0.33f, 0.33f, 0.33f, 0,Color.green(color),
						0.33f, 0.33f, 0.33f, 0,Color.blue(color),
						0f,    0f,    0f,    1f, 0f}));
		clipArt.setTag(color);
		// Fires any long-click listener registered on the container after each tint.
		container.performLongClick();


	}

}
