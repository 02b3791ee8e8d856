/*
 * Opens greetingsdownloadscreen with the activity's framePathList, under the extra "icpathsmain"
 * and request code 444, as the view's click action; the superclass registers both the click and
 * the long-click.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

class DownloadClickListener extends ToastLongClickListener {
    final GreetingSelection activity;

    DownloadClickListener(GreetingSelection selection, View view, String message) {
        super(view, message);
        this.activity = selection;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, greetingsdownloadscreen.class);
        intent.putStringArrayListExtra("icpathsmain", this.activity.framePathList);
        this.activity.startActivityForResult(intent, 444);
        // Called after startActivityForResult so these animations replace the default transition
        // of that launch.
        this.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
}
