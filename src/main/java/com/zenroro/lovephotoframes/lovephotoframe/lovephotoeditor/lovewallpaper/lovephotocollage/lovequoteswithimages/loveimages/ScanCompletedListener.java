/*
 * Receives the MediaScannerConnection callback once a saved file has been scanned; onScanCompleted
 * does nothing with the path or uri.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media-scan callback shared by the screens that save an image.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final Context context;

    ScanCompletedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
