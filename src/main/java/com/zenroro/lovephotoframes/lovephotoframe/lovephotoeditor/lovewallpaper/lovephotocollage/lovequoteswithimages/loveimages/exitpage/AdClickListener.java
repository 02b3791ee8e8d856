/*
 * Click handler for one exit page tile; it holds the activity that starts the intent and the ad
 * whose link is opened.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the tile's ad appLink in whatever app handles ACTION_VIEW.
 */
final class AdClickListener implements View.OnClickListener {
    final ExitActivity activity;
    final AdItem adItem;

    AdClickListener(ExitActivity activity, AdItem adItem) {
        this.activity = activity;
        this.adItem = adItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link string is parsed as given, and the system picks the handling app from the
        // resulting URI.
        intent.setData(Uri.parse(adItem.appLink));
        activity.startActivity(intent);
    }
}
