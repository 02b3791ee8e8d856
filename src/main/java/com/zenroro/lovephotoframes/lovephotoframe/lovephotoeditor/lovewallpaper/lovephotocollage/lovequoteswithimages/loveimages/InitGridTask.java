/*
 * Builds the frame grid in three steps. onPreExecute shows the loading view. doInBackground fills
 * framePathList and computes the cell size off the main thread. onPostExecute hides the loading
 * view and attaches a new ImageGridAdapter and a scroll listener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;

class InitGridTask extends AsyncTask<String, String, String> {

    final NameFrameSelection activity;

    InitGridTask(NameFrameSelection activity) {
        this.activity = activity;
    }

    protected String loadInBackground(String... displayedOrder) {

        activity.loadFrameList();
        // The paths are seeded and listed first, then the cell size is taken from previewBitmap.
        activity.computePreviewSize(activity.previewBitmap);

        return null;
    }


    /**
     * Runs on the main thread after loading; the adapter is built only now, so framePathList is
     * complete.
     */
    protected void applyResult(String str) {

        activity.loadingContainer.setVisibility(View.INVISIBLE);

        activity.frameAdapter = new ImageGridAdapter(activity,
                activity.getApplicationContext());
        activity.frameGrid
                .setOnScrollListener(new ImageScrollListener(
                        activity.getApplicationContext()));
        // A cache color hint of 0 tells the grid its background is transparent.
        activity.frameGrid.setCacheColorHint(0);
        activity.frameGrid.setFastScrollEnabled(false);
        activity.frameGrid.setScrollingCacheEnabled(false);
        activity.frameGrid.setAdapter(activity.frameAdapter);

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


        // The loading view stays visible until applyResult hides it after the list is built.
        activity.loadingContainer.setVisibility(View.VISIBLE);


        super.onPreExecute();
    }
}
