/*
 * UI-thread step posted by ProgressWatcherThread that switches one card to Installed. It sets the
 * status text, hides the progress and download views and shows the ok icon. It then clears the
 * screen's downloading flag so another download can start.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class InstallCompleteRunnable implements Runnable {
	
	final ProgressWatcherThread task;
	
	InstallCompleteRunnable(ProgressWatcherThread task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		
    task.statusText.setText("Installed");
    task.progressBar.setVisibility(View.INVISIBLE);
	task.actionButton.setVisibility(View.INVISIBLE);
	task.downloadIcon.setVisibility(View.INVISIBLE);
    task.okIcon.setVisibility(View.VISIBLE);
    // Resetting to 0 stops the watcher from posting this again, since it posts only at 100 or
    // more.
    task.adapter.screen.progressList.set(task.position,0);
	task.adapter.screen.downloading=false;
		
	}

}
