/*
 * Adapts SingleFrameSelection's framePathList to a grid, with one cell per path. Each cell sizes
 * its thumbnail from the screen's frameWidth and frameHeight. It then starts loading the image
 * with an ImageLoadCallback5 that toggles the cell's icons. The cell attaches FrameClickListener
 * for selection and ErrorClickListener for the warning icon.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class FrameGridAdapter3 extends BaseAdapter
{

	
	private LayoutInflater inflater;
	final SingleFrameSelection screen;
	

	public FrameGridAdapter3(SingleFrameSelection screen, Context context)
	{
		this.screen=screen;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount()
	{
		// The count follows framePathList directly, so that list must be filled before the adapter
		// is set on the grid.
		return screen.framePathList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		// A new view and holder are built on every call and convertView is ignored, so every cell
		// gets fresh listeners bound to its current position.
		View view = inflater.inflate(R.layout.download_grid_item, null);
		FrameViewHolder holder = new FrameViewHolder(this);
		holder.thumbView = (ImageView) view.findViewById(R.id.ColImgPath);

		holder.newTagView = (ImageView) view.findViewById(R.id.newtag);
		holder.warningView = (ImageView) view.findViewById(R.id.warning);

		view.setTag(holder);

		ViewGroup.LayoutParams layoutParams = holder.thumbView.getLayoutParams();
		screen.getResources();
		// The width and height come from the screen's fields, so they must be computed before the
		// grid first draws.
		layoutParams.width = screen.frameWidth;
		layoutParams.height = screen.frameHeight;
		holder.thumbView.setLayoutParams(layoutParams);

		// bind images for grid here
		com.squareup.picasso.Picasso
		.with(screen.getApplicationContext()).load("file://" + screen.framePathList.get(position))
																.into(holder.thumbView,
																		new ImageLoadCallback5(
																				this,
																				holder,
																				position));

				holder.thumbView.setOnClickListener(new FrameClickListener(this,position));
				holder.warningView.setOnClickListener(new ErrorClickListener(this));

		return view;
	}

	
}
