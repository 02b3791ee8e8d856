/*
 * Builds one grid cell: a padded inner panel sized to the item, with an image at the panel's top
 * center that Picasso loads asynchronously from the item's file path. The view takes the item's id
 * as its own view id. The grid treats a drop as a delete when the target's id equals 300, so item
 * ids must avoid that value. As a drag source it allows a drag when the item is enabled. As a drop
 * target it accepts every drop, and its drag callbacks do nothing.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.R;

class GridItemView extends RelativeLayout implements DragSource, DropTarget 
{
	GridItem item;

	public GridItemView(Context context, GridItem gridItem) 
	{
		super(context);
		item = gridItem;
		setId(item.getId());

		final ImageView image = new ImageView(context); 
		image.setImageResource(item.getImageResId());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(item.getWidth(), item.getHeight());
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);

		RelativeLayout panel = new RelativeLayout(context);
		panel.setPadding(item.getPadding(), item.getPadding(), item.getPadding(), item.getPadding());
		RelativeLayout.LayoutParams containerRL = new RelativeLayout.LayoutParams(item.getWidth(), item.getHeight());
		containerRL.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(panel, containerRL);

		RelativeLayout.LayoutParams imageRL;
		ImageView imageView = new ImageView(context);

		// The image width is the item width minus padding on both sides; for example, a width of
		// 200 with padding 10 gives 180. Its height follows the picture because adjustViewBounds
		// is set below.
		imageRL = new RelativeLayout.LayoutParams(item.getWidth() - (item.getPadding() * 2), RelativeLayout.LayoutParams.WRAP_CONTENT);
		imageRL.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		imageRL.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		Picasso mPicasso = Picasso.with(context);
		// A file URI makes Picasso read the local path; the load runs asynchronously and then
		// reports success or failure to the callback.
		mPicasso.load("file://" + gridItem.getImagePath()).into(imageView,new ImageLoadCallback(this));
		
		// FIT_START together with adjusted bounds keeps the aspect ratio and pins the picture to
		// the top left.
		imageView.setScaleType(ImageView.ScaleType.FIT_START);
		imageView.setBackgroundResource(R.drawable.tttttt);
        imageView.setAdjustViewBounds(true);
        
		panel.addView(imageView, imageRL);


		final TextView text = new TextView(context);
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		text.setTextColor(Color.GRAY);
		text.setShadowLayer(2, 1, 1, Color.BLACK);
		text.setText(item.getTitle());
		text.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams textRL = new RelativeLayout.LayoutParams(item.getWidth() - (item.getPadding() * 2), RelativeLayout.LayoutParams.WRAP_CONTENT);
		textRL.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		textRL.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
	}

	@Override
	public void onDropCompleted(View dragView, boolean result) {}

	@Override
	public void onDrop(DragSource source, int x, int y, int xOffset,int yOffset, DragView dragView, Object dragInfo)
	{
	}

	@Override
	public boolean allowDrag() {
		// Drag permission comes from the item, and GridItem always returns true.
		return item.isEnabled();
	}

	@Override
	public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset,DragView dragView, Object dragInfo) {
	}

	@Override
	public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset,DragView dragView, Object dragInfo) {
	}

	@Override
	public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset,DragView dragView, Object dragInfo) {
	}

	/**
	 * Accepts every drop; the grid decides what a drop means from the target's id.
	 */
	@Override
	public boolean acceptDrop(DragSource source, int x, int y, int xOffset,int yOffset, DragView dragView, Object dragInfo)
	{
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


}
