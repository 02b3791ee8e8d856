/*
 * Fetches the frame catalogue on a background thread, parses it as JSON and rebuilds six parallel
 * lists on the activity, with one entry per frame that is not yet on the device. Each listed frame
 * gets its URL, its icon URL, an empty file name, false downloading and downloaded flags and
 * progress 0. All six lists therefore stay the same length, and one index addresses one card.
 * After parsing, the task asks the activity to load the frames already in its folder and returns
 * "hi"; any failure returns "nully". On the UI thread, any result other than "nully" binds a new
 * adapter to the grid, while "nully" only shows an error toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class FramesLoadTask extends AsyncTask {
    final greetingsdownloadscreen activity;

    FramesLoadTask(greetingsdownloadscreen activity) {
        super();
        this.activity = activity;
    }

    protected String loadFrames(String... params) {
        String response = this.activity.readUrl("http://photoframes.example/launcherapps/LoveRomanticPhotoFrames/loveromanticgreetingsframe.txt");
        // "error" is the only response treated as a failed fetch. Any other text must parse as
        // JSON, or the outer catch returns "nully".
        if (!response.equals("error")) {
            try {
                this.activity.framesJson = new JSONObject(response);
                // Every list is emptied before refilling, so running the task again does not
                // append to old entries.
                activity.iconUrls.removeAll(activity.iconUrls);
                activity.iconUrls.clear();
                activity.downloadingFlags.removeAll(activity.downloadingFlags);
                activity.downloadingFlags.clear();
                activity.progressList.removeAll(activity.progressList);
                activity.progressList.clear();
                activity.downloadedFlags.removeAll(activity.downloadedFlags);
                activity.downloadedFlags.clear();
                activity.frameUrls.removeAll(activity.frameUrls);
                activity.frameUrls.clear();
                activity.frameFileNames.removeAll(activity.frameFileNames);
                activity.frameFileNames.clear();
                JSONArray frameArray = this.activity.framesJson.optJSONArray("data");
                // A missing or empty "data" array leaves all lists empty but still counts as
                // success and returns "hi".
                if (frameArray != null && frameArray.length() != 0) {
                    JSONObject frameJson =null;
                    for (int i = 0; i < frameArray.length(); ++i) {
                        frameJson = frameArray.optJSONObject(i);
                        try {
                            String link = frameJson.optString("frame");
                            // For example, a link ending in /frames/heart.jpg yields "heart",
                            // which is the name checked against the device.
                            String frameName = link.substring(link.lastIndexOf('/') + 1, link.length());
                            frameName = frameName.replace(".jpg", "");
                            // only frames not yet on the device are listed
                            if (!activity.isFrameDownloaded(frameName)) {
                                activity.frameUrls.add(frameJson.optString("frame"));
                                activity.iconUrls.add(frameJson.optString("ic"));
                                activity.frameFileNames.add("");
                                activity.downloadingFlags.add(false);
                                activity.progressList.add(0);
                                activity.downloadedFlags.add(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // One failing entry aborts the whole load, and the lists keep the
                            // entries added before it.
                            return "nully";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "nully";
            }
            // This runs only after a successful parse, still on the background thread, and before
            // "hi" reaches showFrames.
            this.activity.loadDownloadedFrames(this.activity.framesFolder);
            return "hi";
        }
        return "nully";
    }

    protected void showFrames(String result) {
        if (!result.equals("nully")) {
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.frameAdapter = new GreetingsFrameAdapter(activity, activity.getApplicationContext());
            activity.framesGrid.setOnScrollListener(new ImageScrollListener(activity.getApplicationContext()));
            activity.framesGrid.setCacheColorHint(Color.TRANSPARENT);
            activity.framesGrid.setFastScrollEnabled(false);
            activity.framesGrid.setScrollingCacheEnabled(false);
            activity.framesGrid.setAdapter(activity.frameAdapter);
            // The network check comes after the adapter is bound, so the loaded list shows whether
            // or not a connection exists.
            if (!activity.isNetworkAvailable()) {
                Toast.makeText(activity.getApplicationContext(), "Have Network Connection to download more new cakes", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry! Error in Network Connection.. Try Again Later", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadFrames((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFrames((String) result);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before loadFrames starts, so the loading view is visible for
        // the whole fetch until showFrames hides it on success.
        activity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
