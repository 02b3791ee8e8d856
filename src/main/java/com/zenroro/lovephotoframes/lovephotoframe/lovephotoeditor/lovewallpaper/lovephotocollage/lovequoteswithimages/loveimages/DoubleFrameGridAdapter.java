/*
 * Grid adapter with one thumbnail per entry in selection.iconPaths, each sized to the preview
 * dimensions of the DoubleFrameSelection screen. getView inflates a new cell, loads the image from
 * a file URL, and passes the cell's holder and index to DoubleFrameLoadCallback for the result.
 * Thumbnail clicks go to DoubleFrameThumbClickListener and warning-icon clicks go to
 * ErrorToastClickListener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class DoubleFrameGridAdapter extends BaseAdapter {
	
	final DoubleFrameSelection selection;
	private LayoutInflater inflater;

	public DoubleFrameGridAdapter(DoubleFrameSelection frameSelection,
			Context context) {
		super();
		selection = frameSelection;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		
		// The count follows iconPaths directly, so that list must be non-null before the grid asks
		// for cells.
		return selection.iconPaths.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int iconIndex, View view, ViewGroup parent) {
			
		// The recycled view passed in is ignored, so every call inflates a fresh cell and creates
		// a new holder.
		view = inflater.inflate(R.layout.download_grid_item, null);
		
		DoubleFrameViewHolder holder = new DoubleFrameViewHolder(this);
		holder.image = (ImageView) view.findViewById(R.id.ColImgPath);
		holder.newTag = (ImageView) view.findViewById(R.id.newtag);
		holder.warning = (ImageView) view.findViewById(R.id.warning);
		view.setTag(holder);
		
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		selection.getResources();
		// The sizes are read on every call, so they must be computed before the adapter is
		// attached; LocalFrameLoadTask does this in its background step.
		params.width = selection.previewWidth;
		params.height = selection.previewHeight;
		holder.image.setLayoutParams(params);     
		
		Picasso.with(selection.getApplicationContext())
				.load("file://" + selection.iconPaths.get(iconIndex))
				.into(holder.image, new DoubleFrameLoadCallback(this, holder, iconIndex));
		
		holder.image.setOnClickListener(new DoubleFrameThumbClickListener(this, iconIndex));
		
		holder.warning.setOnClickListener(new ErrorToastClickListener(this));
		return view;
	}

}
