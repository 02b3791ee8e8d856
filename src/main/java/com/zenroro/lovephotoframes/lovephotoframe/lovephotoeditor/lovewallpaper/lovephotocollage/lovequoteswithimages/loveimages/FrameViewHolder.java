/*
 * Holds the three image views of one grid cell so ImageLoadCallback5 can change them after
 * loading.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.ImageView;

class FrameViewHolder
{
	final FrameGridAdapter3 adapter;

	ImageView thumbView;

	ImageView newTagView;

	ImageView warningView;

	FrameViewHolder(FrameGridAdapter3 adapter)
	{
		this.adapter = adapter;
	}
}
