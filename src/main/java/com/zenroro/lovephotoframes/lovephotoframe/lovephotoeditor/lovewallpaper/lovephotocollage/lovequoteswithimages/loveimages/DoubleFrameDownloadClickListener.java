/*
 * Opens the double-frame download screen on click, handing it the activity's iconPaths list under
 * the "icpathsmain" extra. It starts that screen for a result with request code 444, which the
 * activity's result handler must match, and replaces the default transition with the fade
 * animations.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

class DoubleFrameDownloadClickListener extends ViewTagClickBase {
    final DoubleFrameSelection activity;

    DoubleFrameDownloadClickListener(DoubleFrameSelection activity, View view, String str) {
        super(view, str);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, doubleframedownloadscreen.class);
        intent.putStringArrayListExtra("icpathsmain", activity.iconPaths);
        activity.startActivityForResult(intent, 444);
        activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
}
