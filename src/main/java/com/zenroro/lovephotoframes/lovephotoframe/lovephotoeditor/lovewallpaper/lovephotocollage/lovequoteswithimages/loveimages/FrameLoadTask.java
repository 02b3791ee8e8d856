/*
 * Loads the frame list for a SingleFrameSelection screen off the UI thread, then wires up its
 * grid. The loading layout is shown first. loadFrames and computePreviewSizes then run on the worker
 * thread. Afterwards the layout is hidden and a new FrameGridAdapter3 is set on frameGrid, so the
 * adapter is created only after loadFrames has returned.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;

class FrameLoadTask extends AsyncTask<String, Integer, String>
{
	final SingleFrameSelection screen;
	FrameLoadTask(SingleFrameSelection screen)
	{
		this.screen=screen;
	}

	// can use UI thread here
	@Override
	protected void onPreExecute()
	{
		screen.loadingLayout.setVisibility(View.VISIBLE);

		super.onPreExecute();
	}

	// automatically done on worker thread (separate from UI thread)
	@Override
	protected String doInBackground(final String... args)
	{
		screen.loadFrames();
		screen.computePreviewSizes(screen.defaultFrame);
		return null;
	}

	@Override
	protected void onPostExecute(final String result)
	{

		screen.loadingLayout.setVisibility(View.INVISIBLE);

		screen.frameAdapter = new FrameGridAdapter3(screen, screen.getApplicationContext());
		screen.frameGrid.setOnScrollListener(new ImageScrollListener(screen.getApplicationContext()));
		// A cache color hint of 0 is transparent, so the grid paints no solid colour behind its
		// cells while scrolling.
		screen.frameGrid.setCacheColorHint(0);
		screen.frameGrid.setFastScrollEnabled(false);
		screen.frameGrid.setScrollingCacheEnabled(false);
		screen.frameGrid.setAdapter(screen.frameAdapter);
		super.onPostExecute(result);
	}
}
