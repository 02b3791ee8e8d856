package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;

/**
 * Second sprite layer of the wallpaper; moves and draws as FloatingSprite does.
 */
public class BubbleSprite extends FloatingSprite {
    public BubbleSprite(Bitmap sprite, int surfaceHeight, int surfaceWidth) {
        super(sprite, surfaceHeight, surfaceWidth);
    }
}
