/*
 * Implements com.a.a.m for GalleryShare, with both callbacks a and b left empty.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class LoadCallbacks implements com.a.a.m {
    final GalleryShare activity;

    LoadCallbacks(GalleryShare share) {
        this.activity = share;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
