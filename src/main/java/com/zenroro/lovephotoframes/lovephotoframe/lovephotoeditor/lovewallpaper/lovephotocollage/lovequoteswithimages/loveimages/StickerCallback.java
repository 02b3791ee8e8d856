package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * What a StickerView reports: its delete handle was tapped, it was touched, or a touch missed it.
 */
interface StickerCallback {
    void removeSticker();

    void selectSticker(StickerView stickerView);

    void deselectSticker(StickerView stickerView);
}
