/*
 * Waits for the first layout pass, then makes a square cell whose side is the smaller measured
 * side of the params layout and asks the activity to apply the image.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Grettings owner;

    LayoutSizeListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run only once; otherwise every later layout pass would
        // rebuild the params and reapply the image.
        this.owner.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.owner.maxHeight = this.owner.paramsLayout.getMeasuredHeight();
        this.owner.maxWidth = this.owner.paramsLayout.getMeasuredWidth();
        this.owner.cellSize = this.owner.minValue(this.owner.maxWidth, this.owner.maxHeight);
        this.owner.layoutParams = new LinearLayout.LayoutParams(this.owner.cellSize, this.owner.cellSize);
        this.owner.applyImage();
    }
}
