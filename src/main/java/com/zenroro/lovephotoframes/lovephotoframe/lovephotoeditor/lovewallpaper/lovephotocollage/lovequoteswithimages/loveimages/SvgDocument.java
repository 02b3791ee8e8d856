/*
 * Holds the Picture recorded from a parsed SVG and returns it unchanged; it has no other state or
 * behaviour.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Picture;

class SvgDocument {
    private final Picture picture;

    SvgDocument(Picture picture) {
        this.picture = picture;
    }

    Picture getPicture() {
        return picture;
    }
}
