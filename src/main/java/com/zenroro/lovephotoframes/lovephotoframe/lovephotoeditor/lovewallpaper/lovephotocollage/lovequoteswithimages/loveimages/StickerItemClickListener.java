/*
 * Handles a tap in the sticker grid dialog: it builds a ClipartView for the sticker at that
 * position and adds it to the screen's saveLayout with a fresh id and a tap listener. It then
 * dismisses the dialog. The position must index screen.stickerIds.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.AdapterView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.ClipartView;

/**
 * Adds the tapped sticker as a new clip-art on the sticker layer and closes the grid.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoCakeFrameGreetingD screen;

    StickerItemClickListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClipartView clipartView = new ClipartView(screen);
        // The image is set through ClipartView's static clipArt field, not through a method of the
        // new instance.
        ClipartView.clipArt.setImageResource(screen.stickerIds[position]);
        screen.saveLayout.addView(clipartView);
        // Post-increment hands out distinct ids: if nextViewId is 5, this view gets 5 and the next
        // sticker gets 6.
        clipartView.setId(screen.nextViewId++);
        clipartView.setOnClickListener(new TextStickerClickListener(screen));
        screen.gridDialog.dismiss();
    }
}
