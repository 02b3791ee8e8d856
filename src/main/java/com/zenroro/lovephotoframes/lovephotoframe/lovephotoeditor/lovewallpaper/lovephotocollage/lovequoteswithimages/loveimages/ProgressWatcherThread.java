/*
 * Watches one card's download progress. About every millisecond it reads this position's value in
 * progressList and copies values up to 100 into the card's progress bar. At 100 or more it posts
 * InstallCompleteRunnable, which resets the value to 0. An interrupt is the only way out of the
 * loop.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Background poller that copies progressList for one position into a progress bar. It marks
 * the item installed once the value reaches 100.
 */
class ProgressWatcherThread extends Thread {
	
	final int position;
	final TextView statusText;
	final Button actionButton;
	final ImageView downloadIcon;
	final ImageView okIcon;
	final ProgressBar progressBar;
	final FrameGridAdapter adapter;
	
	ProgressWatcherThread(FrameGridAdapter adapter, int position, ProgressBar progressBar, TextView statusText, Button actionButton, ImageView downloadIcon, ImageView okIcon)
	{
		this.adapter = adapter;
		this.position = position;
		this.progressBar = progressBar;
		this.statusText = statusText;
		this.actionButton = actionButton;
		this.downloadIcon = downloadIcon;
		this.okIcon = okIcon;
	}

	public void run() {

		try {
			while (true) {
				// sleep is the only call here that throws InterruptedException, and catching it
				// ends the loop.
				sleep(1);
				if(!(adapter.screen.progressList.get(position)>100))
				{
					
					progressBar.setProgress(adapter.screen.progressList.get(position));
				}
				// A value of exactly 100 is written to the bar above and triggers completion here
				// in the same pass.
				if (adapter.screen.progressList.get(position) >= 100){
					
					adapter.screen.runOnUiThread(new InstallCompleteRunnable(this));
				}
			}

		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
	
}
