package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Posted to the UI thread once a frame download finishes, to record the new file and switch the
 * item to its downloaded state.
 */
class FrameDownloadCompleteRunnable implements Runnable {
	
	final FrameDownloader homeScreen;
	
	FrameDownloadCompleteRunnable(FrameDownloader loc) {
		homeScreen = loc;
	}

	@Override
	public void run() {
		// Inserting at index 0 puts the newest download first. The three path and name lists get
		// the same ".jpg" name, so they stay parallel.
		homeScreen.screen.framePaths.add(0,homeScreen.savePath +homeScreen.fileName+ ".jpg");
		homeScreen.screen.downloadedPaths.add(0,homeScreen.savePath +homeScreen.fileName+ ".jpg");
				homeScreen.screen.downloadedFrameNames.add(0, homeScreen.fileName+ ".jpg");
				// The per-item lists are indexed by grid position, so index must still match the
				// entry this download was started for.
				homeScreen.screen.frameFileNames.set(homeScreen.index,homeScreen.fileName+ ".jpg");
				homeScreen.screen.installedFlags.set(homeScreen.index, true);
				homeScreen.screen.doneFlags.set(homeScreen.index , false);
				
				homeScreen.statusText.setText("Downloaded");
				// Clearing the flag lets other items start a download, since the click listeners
				// refuse while it is set.
				homeScreen.screen.downloading=false;
				homeScreen.actionButton.setVisibility(View.INVISIBLE);
				homeScreen.progressBar.setVisibility(View.INVISIBLE);					
				
				homeScreen.imageView.setVisibility(View.VISIBLE);
				
				// Rebuilds the grid so every item is redrawn from the updated flags.
				homeScreen.screen.frameGridAdapter.notifyDataSetChanged();
	}

}
