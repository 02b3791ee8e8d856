package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class LeftSlideListener implements View.OnClickListener {
    final masking_class owner;

    LeftSlideListener(masking_class owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.slideMode = 1;
        this.owner.firstPanel.clearAnimation();
        this.owner.secondPanel.startAnimation(this.owner.slideAnimation);
    }
}
