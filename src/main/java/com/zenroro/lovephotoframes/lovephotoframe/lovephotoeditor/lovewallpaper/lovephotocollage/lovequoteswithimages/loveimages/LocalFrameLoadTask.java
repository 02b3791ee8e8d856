/*
 * Loads the frame lists for a DoubleFrameSelection screen off the main thread and then binds its
 * grid. onPreExecute shows the loading layout, and the background step loads the file lists and
 * then computes preview sizes from defaultBitmap. onPostExecute hides the loading layout, creates
 * a DoubleFrameGridAdapter, stores it in selection.gridAdapter and attaches it to the grid with scroll
 * settings. The raw AsyncTask overrides only cast their arguments and forward to the typed
 * helpers.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.ViewGroup;

class LocalFrameLoadTask extends AsyncTask
{
    final DoubleFrameSelection selection;

    LocalFrameLoadTask(DoubleFrameSelection selection)
    {
        super();
        this.selection = selection;
    }

    /**
     * Runs on the worker thread. Always returns null, so applyResult receives null and ignores it.
     */
    protected String loadInBackground(String... params)
    {
        selection.loadFileLists();
        selection.computePreviewSizes(selection.defaultBitmap);
        return null;
    }

    /**
     * The adapter is created only here, after the preview sizes exist, because its getView reads
     * previewWidth and previewHeight for every cell.
     */
    protected void applyResult(String s)
    {   
        selection.loadingLayout.setVisibility(ViewGroup.INVISIBLE);
         
        selection.gridAdapter = new DoubleFrameGridAdapter(selection, selection.getApplicationContext());

        selection.frameGrid.setOnScrollListener(new ImageScrollListener(
                        selection.getApplicationContext()));
        // A fully transparent cache colour hint keeps the background visible behind the grid while
        // it scrolls.
        selection.frameGrid.setCacheColorHint(0x00000000);
        selection.frameGrid.setFastScrollEnabled(false);
        selection.frameGrid.setScrollingCacheEnabled(false);

        selection.frameGrid.setAdapter(selection.gridAdapter);

        super.onPostExecute(s);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return loadInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        applyResult((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        selection.loadingLayout.setVisibility(ViewGroup.VISIBLE);
        super.onPreExecute();
    }
}
