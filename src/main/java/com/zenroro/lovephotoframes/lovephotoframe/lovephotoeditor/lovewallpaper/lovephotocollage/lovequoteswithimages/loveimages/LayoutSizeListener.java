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
        // Removed first so sizing runs only once, since later layout passes would rebuild the
        // layout again.
        this.owner.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Measured sizes are 0 until the first layout pass, which is why this runs in a layout
        // listener.
        this.owner.areaHeight = this.owner.editArea.getMeasuredHeight();
        this.owner.areaWidth = this.owner.editArea.getMeasuredWidth();
        this.owner.cellSize = this.owner.calculateCellSize(this.owner.areaWidth, this.owner.areaHeight);
        // Square cells; each side equals the computed cell size.
        this.owner.cellParams = new LinearLayout.LayoutParams(this.owner.cellSize, this.owner.cellSize);
        this.owner.initLayout();
    }
}
