package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.view.View;

/**
 * Leaves the exit page without RESULT_OK, so the launcher stays open.
 */
final class BackButtonListener implements View.OnClickListener {
    final ExitActivity activity;

    BackButtonListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
