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
        String url = activity.readUrl("http://frames.example/launcherapps/LoveRomanticPhotoFrames/loveromanticdoubleframe.txt");
        if (!url.equals("error")) {
            try {
                activity.jsonResponse = new JSONObject(url);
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

                JSONArray newdata = activity.jsonResponse.optJSONArray("data");
                if (newdata != null && newdata.length() != 0) {
                    for (int i = 0; i < newdata.length(); i++) {
                        JSONObject dataobj = newdata.optJSONObject(i);
                        try {
                            String link = dataobj.optString("ic");
                            String fname1 = link.substring(link.lastIndexOf('/') + 1, link.length());
                            boolean LO = activity.frameFilesExist(fname1.replace(".jpg", ""));
                            System.out.println("LOL........." + LO + "..LOL...." + link);
                            if (!LO) {
                                activity.framePngUrls.add(dataobj.optString("frame"));
                                activity.thumbUrls.add(dataobj.optString("ic"));
                                activity.frameSvgUrls.add(dataobj.optString("svg1"));
                                activity.frameSvg2Urls.add(dataobj.optString("svg2"));
                                activity.bgUrls.add(dataobj.optString("bg"));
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
            } catch (Exception e2) {
                e2.printStackTrace();
                return "nully";
            }
            activity.showItems(activity.items);
            return "hi";
        }
        return "nully";
    }

    @Override
    protected void onPostExecute(String result) {
        if (!result.equals("nully")) {
            activity.loadingLayout.setVisibility(View.INVISIBLE);
            activity.adapter = new CardAdapter(activity, activity.getApplicationContext());
            activity.listView.setOnScrollListener(new ImageScrollListener(activity.getApplicationContext()));
            activity.listView.setCacheColorHint(0);
            activity.listView.setFastScrollEnabled(false);
            activity.listView.setScrollingCacheEnabled(false);
            activity.listView.setAdapter(activity.adapter);
            if (!activity.isNetworkConnected()) {
                Toast.makeText(activity.getApplicationContext(), "Have Network Connection to download more new cakes", 0).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "Sorry! Error in Network Connection.. Try Again Later", 0).show();
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        activity.loadingLayout.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
