/*
 * Handles a dialog button by finishing the GalleryShare activity, whichever button index is
 * passed.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final GalleryShare activity;

    FinishOnClickListener(GalleryShare share) {
        this.activity = share;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.finish();

    }
}
