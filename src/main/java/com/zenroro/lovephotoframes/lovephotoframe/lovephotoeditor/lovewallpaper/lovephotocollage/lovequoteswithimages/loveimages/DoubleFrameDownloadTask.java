/*
 * Loads the double-frame catalogue in the background and binds it to the activity's grid.
 * doInBackground reads a JSON text through readUrl and clears the activity's parallel lists. For
 * each entry of the "data" array whose files are not yet on disk, it appends that entry's URLs
 * along with default local name, installed, progress and downloading values, so all nine lists
 * stay the same length and aligned by index. It returns "hi" on success or "nully" on a read error
 * or any parse failure. onPostExecute then either builds a new CardAdapter for framesGrid or shows
 * an error toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class DoubleFrameDownloadTask extends AsyncTask<String, Void, String> {
    final doubleframedownloadscreen activity;

    DoubleFrameDownloadTask(doubleframedownloadscreen activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // readUrl reports failure with the literal string "error" rather than an exception, and
        // any other text is parsed as JSON.
        String response = activity.readUrl("http://frames.example/launcherapps/LoveRomanticPhotoFrames/loveromanticdoubleframe.txt");
        if (!response.equals("error")) {
            try {
                activity.jsonResponse = new JSONObject(response);
                // All nine lists are emptied before refilling, so a repeated run starts from empty
                // lists rather than adding to the previous catalogue.
                activity.thumbUrls.removeAll(activity.thumbUrls);
                activity.thumbUrls.clear();
                activity.installedList.removeAll(activity.installedList);
                activity.installedList.clear();
                activity.progressList.removeAll(activity.progressList);
                activity.progressList.clear();
                activity.downloadingFlags.removeAll(activity.downloadingFlags);
                activity.downloadingFlags.clear();
                activity.framePngUrls.removeAll(activity.framePngUrls);
                activity.framePngUrls.clear();
                activity.localNames.removeAll(activity.localNames);
                activity.localNames.clear();
                activity.frameSvgUrls.removeAll(activity.frameSvgUrls);
                activity.frameSvgUrls.clear();
                activity.bgUrls.removeAll(activity.bgUrls);
                activity.bgUrls.clear();
                activity.frameSvg2Urls.removeAll(activity.frameSvg2Urls);
                activity.frameSvg2Urls.clear();

                // optJSONArray returns null when "data" is missing or not an array. In that case
                // the lists stay empty and the task still returns "hi".
                JSONArray frames = activity.jsonResponse.optJSONArray("data");
                if (frames != null && frames.length() != 0) {
                    for (int i = 0; i < frames.length(); i++) {
                        JSONObject frame = frames.optJSONObject(i);
                        // A failure on any single entry, such as a non-object element that leaves
                        // frame null, ends the whole task with "nully" instead of skipping that
                        // entry.
                        try {
                            String link = frame.optString("ic");
                            // Takes the text after the last slash of the ic link, so .../abc.jpg
                            // gives abc.jpg. With no slash, lastIndexOf is -1 and the whole link
                            // is kept.
                            String thumbName = link.substring(link.lastIndexOf('/') + 1, link.length());
                            // The .jpg suffix is stripped before frameFilesExist checks whether
                            // this frame is already stored. Frames already on disk are left out of
                            // every list.
                            boolean downloaded = activity.frameFilesExist(thumbName.replace(".jpg", ""));
                            System.out.println("LOL........." + downloaded + "..LOL...." + link);
                            if (!downloaded) {
                                activity.framePngUrls.add(frame.optString("frame"));
                                activity.thumbUrls.add(frame.optString("ic"));
                                activity.frameSvgUrls.add(frame.optString("svg1"));
                                activity.frameSvg2Urls.add(frame.optString("svg2"));
                                activity.bgUrls.add(frame.optString("bg"));
                                // Each kept frame adds exactly one element to every list, so index
                                // i refers to the same frame in all of them. The defaults are an
                                // empty local name, not installed, progress 0 and not downloading.
                                activity.localNames.add("");
                                activity.installedList.add(false);
                                activity.progressList.add(0);
                                activity.downloadingFlags.add(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "nully";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "nully";
            }
            // showItems receives the icon folder before "hi" is returned, and it runs here on the
            // background thread.
            activity.showItems(activity.iconFolder);
            return "hi";
        }
        return "nully";
    }

    @Override
    protected void onPostExecute(String result) {
        // Only "nully" counts as failure, since "hi" is the only other value doInBackground
        // returns.
        if (!result.equals("nully")) {
            activity.loadingLayout.setVisibility(View.INVISIBLE);
            // A fresh adapter is built on every successful run and set on framesGrid below.
            activity.adapter = new CardAdapter(activity, activity.getApplicationContext());
            activity.framesGrid.setOnScrollListener(new ImageScrollListener(activity.getApplicationContext()));
            // A cache colour hint of 0 is transparent, so the grid draws its real background while
            // scrolling instead of a solid hint colour.
            activity.framesGrid.setCacheColorHint(0);
            activity.framesGrid.setFastScrollEnabled(false);
            activity.framesGrid.setScrollingCacheEnabled(false);
            activity.framesGrid.setAdapter(activity.adapter);
            // On success without a network the grid is still shown, along with a toast that more
            // items need a connection.
            if (!activity.isNetworkConnected()) {
                Toast.makeText(activity.getApplicationContext(), "Have Network Connection to download more new cakes", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry! Error in Network Connection.. Try Again Later", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the loading layout is visible during the
        // fetch. Only the success path in onPostExecute hides it again.
        activity.loadingLayout.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
