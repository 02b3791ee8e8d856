/*
 * A movable clipart box: a 400 by 400 relative layout inflated from a layout resource, holding an
 * image plus delete, rotate and scale handles. The constructor attaches one listener to each
 * handle and one to the box itself for dragging. All these listeners read and write this object's
 * package fields as shared gesture state: the layout params, offsets, pivot, start size, start
 * margins, start rotation and the locked flag. Handles appear on any touch and are hidden again
 * through hideControls.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.R;

public class ClipartView extends RelativeLayout
{
	ImageView deleteButton,rotateButton,scaleButton,image;
	/**
	 * Static, so it refers to the clipart image of the most recently constructed view, shared
	 * across all instances.
	 */
	public static ImageView clipArt;
	public LayoutInflater inflater;
	/**
	 * Scratch values that a listener writes on its down event and reads back on later moves of the
	 * same gesture.
	 */
	int offsetX,offsetY,startWidth,startHeight,pivotX,pivotY,startLeftMargin,startTopMargin;
	Context context;
	RelativeLayout parentLayout,root;
	/**
	 * When true, the listeners stop moving, rotating, scaling or deleting this view.
	 */
	boolean locked=false;float startRotation;
	RelativeLayout.LayoutParams params;
	float scale=1;
	
	public ClipartView(Context context)
	{
		 super(context);
		 this.context=context;
		 root=this; offsetX=0;offsetY=0;pivotX=0;pivotY=0;
		 
		 inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 inflater.inflate(R.layout.clipart, this, true);
		 deleteButton=(ImageView) this.findViewById(R.id.del);
		 rotateButton = (ImageView) this.findViewById(R.id.rotate);
		 scaleButton=(ImageView) findViewById(R.id.sacle);
		 image=(ImageView) findViewById(R.id.image);
		 params = new RelativeLayout.LayoutParams(400,400);
		 root.setLayoutParams(params);
		 clipArt=(ImageView) this.findViewById(R.id.clipart);
		 // The tag is 0 until setColor stores an id.
		 clipArt.setTag(0);
		 
		 
		 this.setOnTouchListener(new ClipartTouchListener(this));
		 scaleButton.setOnTouchListener(new ScaleTouchListener(this));
		 rotateButton.setOnTouchListener(new RotateTouchListener(this));
		 deleteButton.setOnClickListener(new DeleteClickListener(this));
	}
	public void showControls()
	{
		deleteButton.setVisibility(View.VISIBLE);
		rotateButton.setVisibility(View.VISIBLE);
		scaleButton.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
	}
	public void hideControls()
	{
		deleteButton.setVisibility(View.GONE);
		rotateButton.setVisibility(View.GONE);
		scaleButton.setVisibility(View.GONE);
		image.setVisibility(View.GONE);
	}
	
	public void setColor(int id)
	{
		
		// This view's own clipart image, not the newest view's one held by the static field.
		ImageView clipArt=(ImageView) this.findViewById(R.id.clipart);
		if(clipArt!=null)
		{System.out.println("rrrrrrrrrrrrrr44");
           LightingColorFilter lFilter;
           int redColor = -1;
           int greenColor = -1;
            lFilter = new LightingColorFilter(redColor, greenColor);
        
           
      	   clipArt.setBackgroundColor(getResources().getColor(R.color.white));
			clipArt.setTag(id);
			root.performLongClick();
		}
	}	
}
