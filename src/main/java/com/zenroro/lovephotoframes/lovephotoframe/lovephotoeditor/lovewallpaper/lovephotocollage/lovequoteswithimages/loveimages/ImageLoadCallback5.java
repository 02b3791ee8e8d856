/*
 * Implements the two callbacks of Picasso's Callback for one grid cell. onSuccess() enables the thumbnail, gives it
 * a background and hides the warning icon. onError() disables the thumbnail and shows the warning icon,
 * whose ErrorClickListener then shows a toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;

class ImageLoadCallback5 implements Callback {
	final FrameGridAdapter3 adapter;
	final FrameViewHolder holder;
	final int position;

	ImageLoadCallback5(FrameGridAdapter3 adapter,
			FrameViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onSuccess() {
		holder.thumbView.setEnabled(true);

		holder.thumbView.setBackgroundResource(R.drawable.dialog_bg);

		holder.warningView.setVisibility(View.INVISIBLE);

		if (adapter.screen.framePaths != null) {
			// Only positions whose number is at least 11 below the list size get the tag. With 20
			// paths, positions 0 to 8 pass (position + 1 <= 9) and show it, while positions 9 to
			// 19 hide it.
			if (position + 1 <= adapter.screen.framePathList.size() - 11) {
				holder.newTagView.setVisibility(View.VISIBLE);
			} else {
				holder.newTagView.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onError() {
		holder.thumbView.setEnabled(false);

		holder.warningView.setVisibility(View.VISIBLE);
	}

}
