package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class TertiaryTintTouchListener implements OnTouchListener {
    final Grettings owner;

    TertiaryTintTouchListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 is ACTION_DOWN and 1 is ACTION_UP. Returning false leaves the event unconsumed, so
        // normal click handling still runs.
        if (motionEvent.getAction() == 0) {
            this.owner.textButton.setColorFilter(Grettings.semiTransparentColor);
            return false;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            this.owner.textButton.setColorFilter(Grettings.transparentColor);
            return false;
        }
    }
}
