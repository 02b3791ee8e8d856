/*
 * AsyncTask that loads the frame catalogue. In the background it downloads a JSON text, empties
 * the screen's parallel lists and refills them with one entry per listed frame not already cached,
 * then loads saved frames. On the UI thread it sets a new FrameGridAdapter on the grid, or shows
 * an error toast. "nully" is the failure marker passed from the background step to showResult.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadFramesTask extends AsyncTask {
	
	final nameframedownloadscreen screen;
	
	LoadFramesTask(nameframedownloadscreen screen)
	{
		this.screen = screen;
	}
	
	/**
	 * Runs on the worker thread. It returns "hi" on success and "nully" on any failure; showResult
	 * only checks for "nully".
	 */
	protected String fetchFrameList(String... urls) {
		String result = "hi";
		String resp = screen.downloadText("http://frames.example/launcherapps/LoveRomanticPhotoFrames/loveromanticnameframe.txt");
		// downloadText reports failure with the string "error", which skips all parsing and list
		// changes.
		if (!resp.equals("error")) {
			try {
				screen.jsonObject = new JSONObject(resp);
				// All six lists are emptied before refilling so that positions restart at 0 in
				// every list.
				screen.iconUrls.removeAll(screen.iconUrls);
				screen.iconUrls.clear();
				screen.installedFlags.removeAll(screen.installedFlags);
				screen.installedFlags.clear();
				screen.progressList.removeAll(screen.progressList);
				screen.progressList.clear();
				screen.doneFlags.removeAll(screen.doneFlags);
				screen.doneFlags.clear();
				screen.frameUrls.removeAll(screen.frameUrls);
				screen.frameUrls.clear();
				screen.frameFileNames.removeAll(screen.frameFileNames);
				screen.frameFileNames.clear();

				JSONArray frameList = screen.jsonObject.optJSONArray("data");

				// A missing or empty data array leaves every list empty, and the grid then shows
				// no cards.
				if (frameList != null && frameList.length() != 0)
					for (int i = 0; i < frameList.length(); i++) {
						JSONObject frameEntry = frameList.optJSONObject(i);
						try {
							String frameUrl = frameEntry.optString("frame");
							// For a frame URL ending in /heart.jpg the name is heart.jpg, and
							// hasCachedFile is asked about heart.
							String frameName = frameUrl.substring(frameUrl.lastIndexOf('/') + 1,
									frameUrl.length());
							
							// frames already saved on the device are not listed again
							if (!screen.hasCachedFile(frameName.replace(".jpg",""))){
								// All six lists get one entry together, so an index names the same
								// frame in each. The file name starts empty, and flags and
								// progress start as not installed.
								screen.frameUrls.add(frameEntry.optString("frame"));
								screen.iconUrls.add(frameEntry.optString("ic"));
								screen.frameFileNames.add("");
								screen.installedFlags.add(false);
								screen.progressList.add(0);
								screen.doneFlags.add(false);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// A failing entry ends the whole load with the failure marker.
							return "nully";
						}

					}

			} catch (Exception e) {
				e.printStackTrace();
				return "nully";
			}
			// Reached only when the JSON parsed; the saved-frames folder is processed after the
			// catalogue entries are in place.
			screen.loadSavedFrames(screen.savedFramesDir);
		}
		else {
			result = "nully";
		}

		return result;

	}

	protected void showResult(String result) {

		if (!result.equals("nully")) {
			screen.loadingLayout.setVisibility(View.INVISIBLE);
			// A new adapter is built on each successful load and reads the lists that were just
			// refilled.
			screen.frameGridAdapter = new FrameGridAdapter(screen,
					screen.getApplicationContext());
			screen.gridView.setOnScrollListener(new ImageScrollListener(screen
					.getApplicationContext()));
			screen.gridView.setCacheColorHint(0);
			screen.gridView.setFastScrollEnabled(false);
			screen.gridView.setScrollingCacheEnabled(false);
			screen.gridView.setAdapter(screen.frameGridAdapter);
			// The grid is already set up when this hint toast appears.
			if (!screen.isNetworkAvailable()) {
				Toast.makeText(
						screen.getApplicationContext(),
						"Have Network Connection to download more new cakes",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(
					screen.getApplicationContext(),
					"Sorry! Error in Network Connection.. Try Again Later",
					Toast.LENGTH_SHORT).show();
			
		}
		super.onPostExecute(result);

	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return fetchFrameList((String[])params);
	}
	@Override
	protected void onPostExecute(Object result) {
		// onPostExecute runs on the UI thread, so showResult may touch views.
		showResult((String)result);
	}
	
	@Override
	protected void onPreExecute() {
		screen.loadingLayout.setVisibility(View.VISIBLE);
	    super.onPreExecute();
	}
}
