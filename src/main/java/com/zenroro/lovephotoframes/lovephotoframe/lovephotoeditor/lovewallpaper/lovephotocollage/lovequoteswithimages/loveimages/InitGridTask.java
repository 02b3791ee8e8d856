package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;

class InitGridTask extends AsyncTask<String, String, String> {

    final NameFrameSelection activity;

    InitGridTask(NameFrameSelection activity) {
        this.activity = activity;
    }

    /**
     * Runs off the main thread; it only fills path lists and must not touch views.
     */
    protected String loadInBackground(String... displayedOrder) {

        activity.initPaths();
        // The paths are reset first, then filled from pathSource.
        activity.collectPaths(activity.pathSource);

        return null;
    }


    /**
     * Runs on the main thread after loading; the adapter is built only now, so imagePaths is
     * complete.
     */
    protected void applyResult(String str) {

        activity.progressView.setVisibility(View.INVISIBLE);

        activity.gridAdapter = new ImageGridAdapter(activity,
                activity.getApplicationContext());
        activity.gridView
                .setOnScrollListener(new ImageScrollListener(
                        activity.getApplicationContext()));
        // A cache colour hint of 0 allows a transparent grid background.
        activity.gridView.setCacheColorHint(0);
        activity.gridView.setFastScrollEnabled(false);
        // Turning the scrolling cache off avoids drawing bitmap snapshots during a fling.
        activity.gridView.setScrollingCacheEnabled(false);
        activity.gridView.setAdapter(activity.gridAdapter);

        super.onPostExecute(str);
    }

    @Override
    protected String doInBackground(String[] params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(String s) {
        applyResult(s);
    }

    @Override
    protected void onPreExecute() {


        activity.progressView.setVisibility(View.VISIBLE);


        super.onPreExecute();
    }
}
