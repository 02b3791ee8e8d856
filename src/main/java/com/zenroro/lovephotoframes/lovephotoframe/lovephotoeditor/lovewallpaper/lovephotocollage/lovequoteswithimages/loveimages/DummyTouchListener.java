package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A touch on the opaque part of a masked slot selects that slot: its photo layer is shown and
 * enabled, and the touch is left unconsumed so it goes on to that photo view below. A touch on a
 * transparent pixel belongs to the other slot.
 */
class DummyTouchListener implements View.OnTouchListener {
    final Shapescollageactivity activity;
    final int slot;
    final ImageView maskedView;

    DummyTouchListener(Shapescollageactivity activity, int slot, ImageView maskedView) {
        this.activity = activity;
        this.slot = slot;
        this.maskedView = maskedView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Bitmap masked = ((BitmapDrawable) maskedView.getDrawable()).getBitmap();
        int x = (int) (event.getX() * masked.getWidth() / v.getWidth());
        int y = (int) (event.getY() * masked.getHeight() / v.getHeight());
        if (x < 0 || y < 0 || x >= masked.getWidth() || y >= masked.getHeight() || Color.alpha(masked.getPixel(x, y)) == 0) {
            return false;
        }
        activity.toggleLayouts(slot);
        activity.disableButtons();
        return false;
    }
}
