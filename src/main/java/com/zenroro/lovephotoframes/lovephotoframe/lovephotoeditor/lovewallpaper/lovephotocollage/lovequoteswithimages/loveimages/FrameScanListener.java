package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.media.MediaScannerConnection;
import android.net.Uri;

class FrameScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final NameFrameSelection activity;

    FrameScanListener(NameFrameSelection activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
