/*
 * Loads the frame grid in the background. onPreExecute shows the loading layout, doInBackground
 * refreshes the frame list and preview sizes, and onPostExecute hides the loader and attaches a
 * new adapter to the grid.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

class LoadGridTask extends AsyncTask<String, String, String> {
    final GreetingSelection activity;

    LoadGridTask(GreetingSelection selection) {
        this.activity = selection;
    }

    /**
     * Runs on the worker thread through doInBackground, so the activity's list and sizes are ready
     * before showResult builds the adapter.
     */
    protected String loadInBackground(String... params) {
        this.activity.refreshFrameList();
        this.activity.computePreviewSizes(this.activity.defaultBitmap);
        return null;
    }

    protected void showResult(String result) {
        this.activity.loadingLayout.setVisibility(View.INVISIBLE);
        // The adapter is built only now because its getCount reads framePathList, which the
        // background step has just refreshed.
        this.activity.frameAdapter = new GridImageAdapter(this.activity, this.activity.getApplicationContext());
        this.activity.gridView.setOnScrollListener(new ImageScrollListener(this.activity.getApplicationContext()));
        this.activity.gridView.setCacheColorHint(Color.TRANSPARENT);
        this.activity.gridView.setFastScrollEnabled(false);
        this.activity.gridView.setScrollingCacheEnabled(false);
        this.activity.gridView.setAdapter(this.activity.frameAdapter);
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params) {
        return this.loadInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        this.showResult(result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.loadingLayout.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
