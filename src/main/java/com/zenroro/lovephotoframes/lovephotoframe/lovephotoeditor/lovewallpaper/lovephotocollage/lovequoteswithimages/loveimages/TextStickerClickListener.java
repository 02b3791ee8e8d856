package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.ClipartView;

/**
 * Tap on a text or sticker clip-art: hides the controls of the others and shows its own.
 */
class TextStickerClickListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;

    TextStickerClickListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.matrixListener.update();
        ((ClipartView) v).showControls();
    }
}
