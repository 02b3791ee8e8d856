/*
 * Tells the selection screen's grid adapter that its data changed and invalidates the grid; it
 * touches views, so it must run on the UI thread.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class NotifyRefreshRunnable implements Runnable{

	final DoubleFrameSelection selection;
	NotifyRefreshRunnable(DoubleFrameSelection selection)
	{this.selection=selection;}

	@Override
	public void run() {
				selection.gridAdapter.notifyDataSetChanged();
				selection.frameGrid.invalidate();
		
	}

}
