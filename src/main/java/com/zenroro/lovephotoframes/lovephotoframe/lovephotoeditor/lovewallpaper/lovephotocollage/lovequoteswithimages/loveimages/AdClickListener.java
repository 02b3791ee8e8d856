/*
 * Opens the current ad's app link when the ad image is clicked. It reads the ad through the task's
 * launch screen and starts a view intent for the parsed URI.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AdLoadTask task;

    AdClickListener(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {

        // When the ad has no link, the click does nothing.
        if (task.launch.currentAd.appLink != null) {
            android.net.Uri uri = android.net.Uri.parse(task.launch.currentAd.appLink);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(uri);
            task.launch.startActivity(intent);
        }
    }
}
