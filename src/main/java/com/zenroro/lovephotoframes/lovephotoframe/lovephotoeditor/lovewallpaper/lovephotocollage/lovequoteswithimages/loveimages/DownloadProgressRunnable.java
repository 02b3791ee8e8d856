/*
 * UI-thread step that passes a FrameDownloadTask's row view, percent and index to the screen's
 * updateDownloadProgress. It reads the fields when it runs, not when it is posted.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class DownloadProgressRunnable implements Runnable
{
	final FrameDownloadTask task;
	
	DownloadProgressRunnable(FrameDownloadTask task)
	{
		this.task = task;
	}

	@Override
	public void run() {
		
		task.screen.updateDownloadProgress(task.itemView, task.percent, task.index);
	}
}
