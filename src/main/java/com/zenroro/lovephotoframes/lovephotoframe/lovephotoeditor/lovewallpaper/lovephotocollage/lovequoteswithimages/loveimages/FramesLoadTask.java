package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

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

    protected String loadFrames(String... url) {
        String response = this.activity.readUrl("http://photoframes.example/launcherapps/LoveRomanticPhotoFrames/loveromanticgreetingsframe.txt");
        if (!response.equals("error")) {
            try {
                this.activity.framesJson = new JSONObject(response);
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
                JSONArray jObArray = this.activity.framesJson.optJSONArray("data");
                if (jObArray != null && jObArray.length() != 0) {
                    JSONObject json_data =null;
                    for (int i = 0; i < jObArray.length(); ++i) {
                        json_data = jObArray.optJSONObject(i);
                        try {
                            String link = json_data.optString("frame");
                            String final_link = link.substring(link.lastIndexOf('/') + 1, link.length());
                            final_link = final_link.replace(".jpg", "");
                            boolean flag = activity.isFrameDownloaded(final_link);
                            // only frames not yet on the device are listed
                            if (!flag) {
                                activity.frameUrls.add(json_data.optString("frame"));
                                activity.iconUrls.add(json_data.optString("ic"));
                                activity.frameFileNames.add("");
                                activity.downloadingFlags.add(false);
                                activity.progressList.add(0);
                                activity.downloadedFlags.add(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "nully";
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return "nully";
            }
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
            activity.framesGrid.setCacheColorHint(0);
            activity.framesGrid.setFastScrollEnabled(false);
            activity.framesGrid.setScrollingCacheEnabled(false);
            activity.framesGrid.setAdapter(activity.frameAdapter);
            if (!activity.isNetworkAvailable()) {
                Toast.makeText(activity.getApplicationContext(), "Have Network Connection to download more new cakes", 0).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry! Error in Network Connection.. Try Again Later", 0).show();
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
        activity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
