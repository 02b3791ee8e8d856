/*
 * Handles a dialog button by doing nothing; the GalleryShare reference it keeps is never read.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final GalleryShare activity;

    NoOpClickListener(GalleryShare share) {
        this.activity = share;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
