/*
 * Sets the owner's action to 3, stops the cancel button's animation and starts the zoom animation
 * on the ok button, the opposite of LeftSlideListener's action 1.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class RightSlideListener implements View.OnClickListener {
    final masking_class owner;

    RightSlideListener(masking_class owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.action = 3;
        this.owner.cancelButton.clearAnimation();
        this.owner.okButton.startAnimation(this.owner.zoomAnimation);
    }
}
