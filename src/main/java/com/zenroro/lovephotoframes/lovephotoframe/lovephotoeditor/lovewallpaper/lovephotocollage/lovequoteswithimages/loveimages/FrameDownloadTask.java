/*
 * Background job that downloads the frame at frameUrls[index] into a fixed .frames folder under
 * the screen's storage root and posts progress to the UI thread after every chunk. Progress is the
 * number of bytes written so far over the content length the server reports. At stream end it
 * posts DownloadFinishedUpdater. On any exception it deletes the file written so far and resets
 * that row's flags and progress. The fields percent, downloadedSize and fileName are written here
 * and read by the runnables it posts.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class FrameDownloadTask implements Runnable {
	
	/**
	 * Running byte total; run() never resets it, so each instance counts one download from zero.
	 */
	long downloadedSize = 0;
	int percent = 0;
	final int index;
	final ImageView imageView;
	final Button actionButton;
	final View itemView;
	final TextView statusText;
	String savePath;
	final singleframedownloadscreen screen;
	String fileName;
	final ProgressBar progressBar;

	FrameDownloadTask(singleframedownloadscreen screen, int index, View itemView, TextView statusText, Button actionButton, ProgressBar progressBar, ImageView thumbnail)
	{
		this.screen = screen;
		this.index = index;
		this.itemView = itemView;
		this.statusText = statusText;
		this.actionButton = actionButton;
		this.progressBar = progressBar;
		this.imageView = thumbnail;
	}

	@SuppressWarnings("resource")
	public void run() {
		// The URL is read from the screen's list when run() starts, not when the task is built.
		String urls[]={(String) this.screen.frameUrls.get(index)};
		InputStream input = null;
		OutputStream output = null;
		try {

			URL url = new URL(urls[0]);
			URLConnection connection = url.openConnection();
			connection.connect();
			// Length from the response header; the percent below divides by it.
			int fileLength = connection.getContentLength();
			savePath = screen.storageRoot.getAbsolutePath()+"/LoveRomanticPhotoFrames/singleframes/data/.frames/";
			// download the file
			input = new BufferedInputStream(url.openStream(),8192);
			// The file name is the part after the last slash. For a URL ending in /rose.png it is
			// rose.png; the replace strips it to rose, and the output stream adds .png back, so
			// the saved file is rose.png.
			fileName = urls[0].substring(urls[0]
					.lastIndexOf('/') + 1, urls[0].length());
			fileName = fileName.replace(".png", "");
			output = new FileOutputStream(savePath+fileName+".png");

			byte data[] = new byte[1024];
			int count;
			while ((count = input.read(data)) != -1) {
				downloadedSize += count;
				// publishing the progress....
				
				percent = (int)(( downloadedSize * 100) / fileLength)	;
				
					output.write(data, 0, count);
					// A new runnable is posted for each chunk, and each one reads percent when it
					// runs, so several may show the same later value.
					screen.runOnUiThread(new DownloadProgressRunnable(this));
					System.out.println("Statusval...."+fileName);
				}
			// Completion follows the end of the stream, as the percent needs a known length.
			screen.runOnUiThread(new DownloadFinishedUpdater(this));
			// close streams
			
			output.flush();
			output.close();
			input.close();
			
	       	
		}catch (Exception e) {
			Log.d("IIIII", e + "");
			// remove the partly written file
			File file=new File(savePath+fileName+".png");
			if (file.exists()) {
				if (file.delete()) {
				}
		}
			// The row becomes downloadable again and another download may start.
			screen.runOnUiThread(new Runnable() {
				public void run() {
					// These run on the UI thread because the lists back the grid adapter and
					// notifyDataSetChanged must be called there.
					screen.downloadingFlags.set(index, false);
					screen.downloadProgress.set(index, 0);
					screen.downloadInProgress = false;
					screen.frameAdapter.notifyDataSetChanged();
				}
			});
		} finally {
			// On success the streams are already closed and closing them again is allowed. On the
			// exception path this is where they get closed. Errors from close are ignored.
			try { if (output != null) output.close(); } catch (Exception e) { }
			try { if (input != null) input.close(); } catch (Exception e) { }
		}

	}

}
