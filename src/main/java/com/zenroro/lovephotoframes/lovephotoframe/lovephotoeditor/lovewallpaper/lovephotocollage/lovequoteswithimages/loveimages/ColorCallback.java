/*
 * Delivers one picked color, a boxed ARGB int, to its receiver.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

public interface ColorCallback {
    void onColorSelected(Integer color);
}
