/*
 * Routes a tap on a frame grid cell by the position captured when the cell was bound. The last
 * position is the download tile and opens doubleframedownloadscreen for result 444 with the full
 * path list. Any other position opens Shapescollageactivity with that cell's path and the whole
 * list, then closes this screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

/**
 * The last cell opens the download screen; any other cell opens the collage editor on its frame.
 */
class DoubleFrameThumbClickListener implements View.OnClickListener {
    final DoubleFrameGridAdapter adapter;
    final int position;

    DoubleFrameThumbClickListener(DoubleFrameGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DoubleFrameSelection selection = adapter.selection;
        // With 12 icon paths, position 11 is the download tile and positions 0 to 10 are frames.
        if (position == selection.iconPaths.size() - 1) {
            Intent intent = new Intent(selection, doubleframedownloadscreen.class);
            intent.putStringArrayListExtra("icpathsmain", selection.iconPaths);
            selection.startActivityForResult(intent, 444);
            selection.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } else {
            Intent intent = new Intent(selection.getApplicationContext(), Shapescollageactivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("icpathvalll", (String) selection.iconPaths.get(position));
            intent.putStringArrayListExtra("icpaths_n", selection.iconPaths);
            selection.startActivity(intent);
            selection.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            // finish() removes the selection screen here, unlike the download branch, which stays
            // open to receive the result.
            selection.finish();
        }
    }
}
