/*
 * Reads the frame count off the main thread, then updates the menu badge on the main thread.
 * doInBackground returns "nully" when offline or when the JSON cannot be fetched or parsed, and
 * "hi" otherwise. onPostExecute reads newFrameCount rather than that result.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;

/**
 * Counts the new double frames on the server (count_val minus the downloaded ones, the files in
 * framesDir beyond the eleven bundled) into selection.newFrameCount and shows it on the menu badge.
 */
class RemoteFrameDownloadTask extends AsyncTask<String, String, String> {

    final DoubleFrameSelection selection;

    RemoteFrameDownloadTask(DoubleFrameSelection selection) {
        this.selection = selection;
    }

    @Override
    protected String doInBackground(String... params) {
        if (!selection.isNetworkAvailable()) {
            return "nully";
        }
        // When framesDir is missing, newFrameCount keeps its previous value.
        if (selection.framesDir.isDirectory() && selection.framesDir.exists()) {
            File[] files = selection.framesDir.listFiles();
            int length = files != null ? files.length : 0;
            selection.newFrameCount = 0;
            int count;
            try {
                // The JSON is fetched once and cached on the activity for later runs.
                if (selection.jsonData == null) {
                    selection.jsonData = new JSONObject(selection.downloadText("http://app-updates.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt"));
                }
                // Any failure here, including a missing key or a count_val that is not a number,
                // ends the run with newFrameCount at 0.
                count = Integer.parseInt(selection.jsonData.getJSONObject("doubleframe_count").optString("count_val"));
            } catch (Exception e) {
                e.printStackTrace();
                return "nully";
            }
            // For example, 15 files and a count_val of 6 give 6 - (15 - 11) = 2 new frames; a
            // matching count, a zero count or an unreadable folder leaves 0.
            if (count != 0 && files != null && (length - 11) != count) {
                selection.newFrameCount = count - (length - 11);
            }
        }
        return "hi";
    }

    @Override
    protected void onPostExecute(String s) {
        // Skips the badge if the menu has not been created yet.
        if (selection.optionsMenu != null) {
            MenuItem item = selection.optionsMenu.findItem(R.id.action_settings);
            View actionView = item.getActionView();
            ProgressBar progressBar = (ProgressBar) actionView.findViewById(R.id.networkprogress);
            progressBar.setVisibility(View.INVISIBLE);
            item.setVisible(true);
            TextView badge = (TextView) actionView.findViewById(R.id.hotlist_hot);
            badge.setVisibility(View.VISIBLE);
            // Zero shows "!" instead of a number.
            badge.setText(selection.newFrameCount == 0 ? "!" : "" + selection.newFrameCount);
        }
        super.onPostExecute(s);
    }
}
