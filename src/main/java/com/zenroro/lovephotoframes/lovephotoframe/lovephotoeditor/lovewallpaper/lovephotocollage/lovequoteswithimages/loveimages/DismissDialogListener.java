/*
 * Closes the screen's helpDialog when clicked.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;

    DismissDialogListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.helpDialog.dismiss();
    }
}
