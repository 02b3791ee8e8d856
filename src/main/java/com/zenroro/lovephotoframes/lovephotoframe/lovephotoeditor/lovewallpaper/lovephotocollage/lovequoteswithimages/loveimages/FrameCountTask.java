/*
 * Works out how many frames are listed as available but not yet present locally, and shows that
 * number as a badge on the settings menu item. doInBackground compares a remote "count_val" with
 * the files in framesDir. The remote config is fetched only once and cached in frameConfig.
 * onPostExecute then hides the menu's progress bar and writes the count, or "!" when it is 0.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;

class FrameCountTask extends AsyncTask<String, Integer, String> {
	final SingleFrameSelection screen;

	FrameCountTask(SingleFrameSelection screen) {
		this.screen = screen;
	}

	// can use UI thread here
	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	// automatically done on worker thread (separate from UI thread)
	@Override
	protected String doInBackground(final String... args) {
		// "nully" marks the offline and failure outcomes and "hi" the others; showFrameCount
		// ignores the string and reads only loadCount.
		String countResult = "nully";

		
		if (screen.isNetworkAvailable()) {

			// When framesDir is not a directory, loadCount is left untouched and the task still
			// returns "hi".
			if (screen.framesDir.isDirectory() && screen.framesDir.exists()) {
				File[] frameFiles = screen.framesDir.listFiles();

				// Resetting to 0 first means any failure below leaves the badge showing "!".
				screen.loadCount = 0;
				try {

					if (screen.frameConfig == null) {
						String countText = screen
								.readUrlText("http://frames.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt");

						// If the fetched text equals "error", the task returns without setting
						// frameConfig, so the next run fetches again.
						if (countText.equals("error"))
							return "nully";
						else
							screen.frameConfig = new JSONObject(countText);
					}

					int countVal = Integer
							.parseInt(screen.frameConfig.getJSONObject(
									"singleframe_count").optString("count_val"));
					System.out.println("countval");

					if (countVal == 0)
						screen.loadCount = 0;
					else if (frameFiles != null) {
						// The local count is the file total minus 11. With 15 files and countVal 10,
						// loadCount = 10 - (15 - 11) = 6. With countVal 4 or less it is 0.
						if (frameFiles.length - 11 == countVal)
							screen.loadCount = 0;
						else
							screen.loadCount = Math.max(0, countVal - (frameFiles.length - 11));
					} else {
						screen.loadCount = 0;
					}

				} catch (Exception e) {
					e.printStackTrace();
					return "nully";
				}

			}
			return "hi";
		}
		return countResult;

	}

	@Override
	protected void onPostExecute(final String result) {
		showFrameCount(result);
	}

	protected void showFrameCount(final String result) {
		// The badge is updated only if the options menu already exists; otherwise the result is
		// dropped.
		if (screen.optionsMenu != null) {
			MenuItem menuItem = screen.optionsMenu.findItem(R.id.action_settings);
			View actionView = screen.optionsMenu.findItem(R.id.action_settings)
					.getActionView();
			ProgressBar progressBar = (ProgressBar) actionView
					.findViewById(R.id.networkprogress);
			progressBar.setVisibility(View.INVISIBLE);
			// The menu item is made visible once the count is known, and its spinner is hidden.
			menuItem.setVisible(true);
			// Update the TextView
			if (screen.loadCount == 0) {
				TextView badge = (TextView) actionView
						.findViewById(R.id.hotlist_hot);
				badge.setVisibility(View.VISIBLE);
				badge.setText("!");
			} else {
				TextView badge = (TextView) actionView
						.findViewById(R.id.hotlist_hot);
				badge.setVisibility(View.VISIBLE);
				badge.setText("" + screen.loadCount);
			}

		}
		super.onPostExecute(result);
	}

}
