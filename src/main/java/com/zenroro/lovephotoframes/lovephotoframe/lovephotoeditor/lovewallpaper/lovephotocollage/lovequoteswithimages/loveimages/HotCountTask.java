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


    /**
     * Runs off the main thread. It returns "nully" when offline or when fetching or parsing fails,
     * otherwise "hi".
     */
    protected String fetchHotCount(String... displayedOrder) {

        int count;
        String returnval;

        if (activity.isNetworkAvailable()) {


            returnval = "hi";

            // If the directory is missing, newFrameCount keeps its earlier value.
            if (activity.frameCacheDir.isDirectory() && activity.frameCacheDir.exists()) {
                File[] filesval1 = activity.frameCacheDir.listFiles();

                int length = filesval1 != null ? filesval1.length : 00;


                // Reset before the network read so a failure leaves 0, not a stale count.
                activity.newFrameCount = 0;


                try {

                    // The JSON is fetched once and cached on the activity for later runs.
                    if (activity.jsonData == null) {
                        String json = activity.downloadText("http://app-updates.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt");


                        if (json.equals("error")) {
                            returnval = "nully";
                            return returnval;
                        } else
                            activity.jsonData = new JSONObject(json);
                    }


                    JSONObject nameframe_count_json = activity.jsonData.getJSONObject("nameframe_count");
                    String nameframe_count_val = nameframe_count_json.optString("count_val");

                    // A missing or non-numeric count_val throws, and is handled below as "nully".
                    count = Integer.parseInt(nameframe_count_val);

                    System.out.println("countval");

                } catch (Exception e) {

                    e.printStackTrace();
                    returnval = "nully";

                    return returnval;
                }


                if (count == 0) {
                    activity.newFrameCount = 0;
                } else {

                    if (filesval1 != null) {

                        if ((length-11) == count) {
                            activity.newFrameCount = 0;
                        } else {
                            // Example: 15 files leave 4 counted; a remote count of 10 gives 6 new
                            // frames.
                            activity.newFrameCount = count - (length-11);
                        }
                    } else {

                        activity.newFrameCount = 0;
                    }
                }
            }

        } else {
            returnval = "nully";
        }

        return returnval;


    }


    /**
     * Runs on the main thread. It shows the badge whatever the result string is, using
     * newFrameCount.
     */
    protected void showHotCount(String str) {


        if (activity.optionsMenu != null) {
            System.out.println("LOLOLO");

            MenuItem hotlisticon = activity.optionsMenu.findItem(R.id.action_settings);

            View hotlistiview = activity.optionsMenu.findItem(R.id.action_settings).getActionView();

            ProgressBar networkprogress = (ProgressBar) hotlistiview.findViewById(R.id.networkprogress);

            networkprogress.setVisibility(View.INVISIBLE);
            hotlisticon.setVisible(true);

            // Zero shows "!" instead of a number.
            if (activity.newFrameCount == 0) {

                TextView hotlisthot = (TextView) hotlistiview.findViewById(R.id.hotlist_hot);

                hotlisthot.setVisibility(View.VISIBLE);

                hotlisthot.setText("!");
            } else {
                TextView hotlisthot = (TextView) hotlistiview.findViewById(R.id.hotlist_hot);

                hotlisthot.setVisibility(View.VISIBLE);

                hotlisthot.setText("" + activity.newFrameCount);
            }
        }


        super.onPostExecute(str);
    }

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
