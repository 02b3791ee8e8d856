package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class RightSlideListener implements View.OnClickListener {
    final masking_class owner;

    RightSlideListener(masking_class owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.slideMode = 3;
        this.owner.secondPanel.clearAnimation();
        this.owner.firstPanel.startAnimation(this.owner.slideAnimation);
    }
}
