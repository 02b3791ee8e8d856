/*
 * Runnable that calls AdLoader.refreshAds with the stored context, so startAdRefresh can run the
 * refresh on its own thread.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.content.Context;

final class AdRefreshTask implements Runnable {

    final Context context;

    AdRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AdLoader.refreshAds(context);
    }
}
