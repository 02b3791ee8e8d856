/*
 * Calls the screen's matrixListener.update on each click and does nothing else.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;

    ReloadClickListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.matrixListener.update();
    }
}
