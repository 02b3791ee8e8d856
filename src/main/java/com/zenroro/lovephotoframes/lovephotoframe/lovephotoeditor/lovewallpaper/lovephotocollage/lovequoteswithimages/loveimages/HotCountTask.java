/*
 * Works out how many new frames can be downloaded and shows that number as a badge on the options
 * menu. On a worker thread it checks the network and loads the update JSON into jsonData once,
 * then reuses it. It reads nameframe_count.count_val and compares it with the file count of
 * frameCacheDir, storing the difference in newFrameCount. On the main thread it hides the menu's
 * progress bar and shows the badge, with "!" when the count is zero.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;

class HotCountTask extends AsyncTask<String, String, String> {

    final NameFrameSelection activity;

    HotCountTask(NameFrameSelection activity) {
        this.activity = activity;
    }


    protected String fetchHotCount(String... displayedOrder) {

        int count;
        String result;

        if (activity.isNetworkAvailable()) {


            // "hi" is returned unless the network is down or the count cannot be read; those cases
            // return "nully".
            result = "hi";

            if (activity.frameCacheDir.isDirectory() && activity.frameCacheDir.exists()) {
                File[] frameFiles = activity.frameCacheDir.listFiles();

                // A null listing, such as an unreadable directory, counts as zero files.
                int length = frameFiles != null ? frameFiles.length : 0;


                // Reset before the fetch, so every early return below leaves the count at zero.
                activity.newFrameCount = 0;


                try {

                    // The JSON is cached in jsonData, so later runs skip the download.
                    // ImageLoadCallback also needs jsonData to be non-null before it shows new
                    // tags.
                    if (activity.jsonData == null) {
                        String json = activity.downloadText("http://app-updates.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt");


                        // A body equal to "error" counts as a failed download.
                        if (json.equals("error")) {
                            result = "nully";
                            return result;
                        } else
                            activity.jsonData = new JSONObject(json);
                    }


                    JSONObject countJson = activity.jsonData.getJSONObject("nameframe_count");
                    String countText = countJson.optString("count_val");

                    // A missing or non-numeric count_val makes parseInt throw, and the catch below
                    // turns that into "nully".
                    count = Integer.parseInt(countText);

                    System.out.println("countval");

                } catch (Exception e) {

                    e.printStackTrace();
                    result = "nully";

                    return result;
                }


                if (count == 0) {
                    activity.newFrameCount = 0;
                } else {

                    if (frameFiles != null) {

                        // The file count is reduced by 11 before the compare. With 15 files and
                        // count 6, the result is 6 - (15 - 11) = 2 new frames. With count 4 it is
                        // 0. A count below length - 11 gives a negative number.
                        if ((length-11) == count) {
                            activity.newFrameCount = 0;
                        } else {
                            activity.newFrameCount = count - (length-11);
                        }
                    } else {

                        activity.newFrameCount = 0;
                    }
                }
            }

        } else {
            result = "nully";
        }

        return result;


    }


    /**
     * Runs on the main thread and does nothing until optionsMenu exists, so a task that finishes
     * before the menu is created shows no badge.
     */
    protected void showHotCount(String str) {


        if (activity.optionsMenu != null) {
            System.out.println("LOLOLO");

            MenuItem downloadItem = activity.optionsMenu.findItem(R.id.action_settings);

            // The action view of the same menu item holds both the networkprogress bar and the
            // hotlist_hot badge text.
            View actionView = activity.optionsMenu.findItem(R.id.action_settings).getActionView();

            ProgressBar networkProgress = (ProgressBar) actionView.findViewById(R.id.networkprogress);

            networkProgress.setVisibility(View.INVISIBLE);
            downloadItem.setVisible(true);

            // Zero shows "!" rather than a number, and zero includes every failure path in
            // fetchHotCount.
            if (activity.newFrameCount == 0) {

                TextView badge = (TextView) actionView.findViewById(R.id.hotlist_hot);

                badge.setVisibility(View.VISIBLE);

                badge.setText("!");
            } else {
                TextView badge = (TextView) actionView.findViewById(R.id.hotlist_hot);

                badge.setVisibility(View.VISIBLE);

                badge.setText("" + activity.newFrameCount);
            }
        }


        // str is not read here; the badge depends only on newFrameCount.
        super.onPostExecute(str);
    }

    /**
     * Runs on a worker thread. newFrameCount and jsonData are written here and read later by
     * showHotCount on the main thread.
     */
    @Override
    protected String doInBackground(String[] params) {
        return fetchHotCount(params);
    }

    @Override
    protected void onPostExecute(String s) {
        showHotCount(s);
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
    }
}
