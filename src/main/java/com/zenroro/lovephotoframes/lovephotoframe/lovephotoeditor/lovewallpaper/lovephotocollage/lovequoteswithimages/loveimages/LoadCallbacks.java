/*
 * Implements Picasso's Callback for GalleryShare, with both callbacks left empty.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

class LoadCallbacks implements Callback {
    final GalleryShare activity;

    LoadCallbacks(GalleryShare share) {
        this.activity = share;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
