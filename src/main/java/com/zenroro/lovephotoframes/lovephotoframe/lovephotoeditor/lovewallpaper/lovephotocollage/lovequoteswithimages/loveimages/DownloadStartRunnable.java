package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Posted to the UI thread to push the current download percent of one grid item into the screen's
 * progress display.
 */
class DownloadStartRunnable implements Runnable {
	
	final FrameDownloader homeScreen;
	
	DownloadStartRunnable(FrameDownloader loc) {
		homeScreen = loc;
	}

	@Override
	public void run() {
		homeScreen.screen.updateProgress(homeScreen.itemView, homeScreen.percent, homeScreen.index);
	}

}
