/*
 * UI-thread step that hands a FrameDownloader's row view, percent and index to the screen's
 * updateProgress, reading those fields only when run() executes.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class DownloadStartRunnable implements Runnable {
	
	final FrameDownloader downloader;
	
	DownloadStartRunnable(FrameDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.screen.updateProgress(downloader.itemView, downloader.percent, downloader.index);
	}

}
