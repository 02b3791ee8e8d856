/*
 * Download button for the frame selection screen: a click opens the download screen with the
 * current framePathList, and a long press shows the tooltip inherited from the superclass.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

class DownloadScreenClickListener extends TooltipClickListener {

    final NameFrameSelection activity;

    DownloadScreenClickListener(NameFrameSelection activity, View view, String tooltipText) {
        // The superclass constructor registers this object for both click and long click on the
        // view, so building it is enough to wire the button.
        super(view, tooltipText);
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, nameframedownloadscreen.class);
        intent.putStringArrayListExtra("icpathsmain", activity.framePathList);
        // Request code 444 tags the result that comes back from the download screen.
        activity.startActivityForResult(intent, 444);
        activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
}
