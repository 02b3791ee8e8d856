/*
 * Drives the wallpaper frame loop: each message with what equal to 0 makes the engine draw one
 * frame, and drawFrame itself posts the next such message.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler {
    final PhotoWallpaperEngine engine;

    EngineHandler(PhotoWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                try {
                    // If drawFrame throws NullPointerException it is called a second time, and a
                    // second one propagates out of handleMessage.
                    this.engine.drawFrame();
                } catch (NullPointerException e) {
                    this.engine.drawFrame();
                }
            // Case 0 falls through into this empty default, which has no effect.
            default:
        }
    }
}
