/*
 * Walks every child of owner.imageLayout and hides the controls of each ClipArtView except the
 * clicked one, then shows the clicked view's controls.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2.ClipArtView;

/**
 * Selects the tapped sticker or text sticker: the controls of every other ClipArtView are hidden.
 */
class ClipArtSelectListener implements OnClickListener {
    final Grettings owner;

    ClipArtSelectListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < this.owner.imageLayout.getChildCount(); i++) {
            View child = this.owner.imageLayout.getChildAt(i);
            // The clicked view is skipped so it is not hidden and then reshown, and children that
            // are not ClipArtView are left alone. The cast below means this listener may only be
            // attached to ClipArtView instances.
            if (child instanceof ClipArtView && child != view) {
                ((ClipArtView) child).hideControls();
            }
        }
        ((ClipArtView) view).showControls();
    }
}
