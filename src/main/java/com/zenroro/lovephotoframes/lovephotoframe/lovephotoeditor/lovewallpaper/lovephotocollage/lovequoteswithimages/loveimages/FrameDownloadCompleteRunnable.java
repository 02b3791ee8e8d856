/*
 * Records a finished frame download on the owning screen and updates that frame's row. The saved
 * .jpg path goes to the front of framePaths and downloadedPaths, and the file name goes to the
 * front of downloadedFrameNames. The entry at downloader.index gets the file name, installed true
 * and done false.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * It sets text and visibility on views, so it has to run on the main thread.
 */
class FrameDownloadCompleteRunnable implements Runnable {
	
	final FrameDownloader downloader;
	
	FrameDownloadCompleteRunnable(FrameDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.screen.framePaths.add(0,downloader.savePath +downloader.fileName+ ".jpg");
		downloader.screen.downloadedPaths.add(0,downloader.savePath +downloader.fileName+ ".jpg");
				downloader.screen.downloadedFrameNames.add(0, downloader.fileName+ ".jpg");
				downloader.screen.frameFileNames.set(downloader.index,downloader.fileName+ ".jpg");
				downloader.screen.installedFlags.set(downloader.index, true);
				downloader.screen.doneFlags.set(downloader.index , false);
				
				downloader.statusText.setText("Downloaded");
				downloader.screen.downloading=false;
				downloader.actionButton.setVisibility(View.INVISIBLE);
				downloader.progressBar.setVisibility(View.INVISIBLE);					
				
				downloader.okIcon.setVisibility(View.VISIBLE);
				
				// The grid redraws only after all the list and flag updates above.
				downloader.screen.frameGridAdapter.notifyDataSetChanged();
	}

}
