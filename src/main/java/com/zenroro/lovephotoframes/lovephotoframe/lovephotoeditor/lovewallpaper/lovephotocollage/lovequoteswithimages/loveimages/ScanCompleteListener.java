package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    final Shapescollageactivity activity;

    ScanCompleteListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
