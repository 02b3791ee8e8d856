/*
 * Tells the selection screen's grid adapter that its data changed and invalidates the grid; it
 * touches views, so it must run on the UI thread.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class NotifyRefreshRunnable implements Runnable{

	final DoubleFrameSelection q;
	NotifyRefreshRunnable(DoubleFrameSelection q)
	{this.q=q;}

	@Override
	public void run() {
				q.loader.notifyDataSetChanged();
				q.frameGrid.invalidate();
		
	}

}
