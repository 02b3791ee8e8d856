/*
 * Sets the owner's action to 1, stops the ok button's animation and starts the zoom animation on
 * the cancel button. RightSlideListener does the mirror with action 3.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class LeftSlideListener implements View.OnClickListener {
    final masking_class owner;

    LeftSlideListener(masking_class owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.action = 1;
        this.owner.okButton.clearAnimation();
        this.owner.cancelButton.startAnimation(this.owner.zoomAnimation);
    }
}
