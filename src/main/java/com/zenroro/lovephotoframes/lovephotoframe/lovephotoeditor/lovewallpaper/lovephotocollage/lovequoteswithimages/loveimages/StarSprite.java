package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;

/**
 * Third sprite layer of the wallpaper, drawn last; moves and draws as FloatingSprite does.
 */
public class StarSprite extends FloatingSprite {
    public StarSprite(Bitmap sprite, int surfaceHeight, int surfaceWidth) {
        super(sprite, surfaceHeight, surfaceWidth);
    }
}
