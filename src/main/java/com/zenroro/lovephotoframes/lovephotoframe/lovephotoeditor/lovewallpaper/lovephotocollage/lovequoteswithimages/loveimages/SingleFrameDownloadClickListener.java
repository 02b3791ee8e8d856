/*
 * Opens the single-frame download screen on click, passing the activity's framePathList under
 * "icpathsmain" with request code 444, the same key and code the double-frame listener uses; the
 * screen is started for a result and the fade animations replace the default transition.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

class SingleFrameDownloadClickListener extends SingleViewTagClickBase {
    final SingleFrameSelection selection;

    SingleFrameDownloadClickListener(SingleFrameSelection selection, View view, String title) {
        super(view, title);
        this.selection = selection;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(selection, singleframedownloadscreen.class);
        intent.putStringArrayListExtra("icpathsmain", selection.framePathList);
        selection.startActivityForResult(intent, 444);
        selection.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
}
