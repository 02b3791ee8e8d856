/*
 * Click handler that ends the exit page with a result.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.app.Activity;
import android.view.View;

/**
 * Confirms the exit: RESULT_OK makes the launcher finish too.
 */
final class CloseButtonListener implements View.OnClickListener {
    final ExitActivity activity;

    CloseButtonListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result has to be set before finish for it to reach the activity that started this
        // one.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
