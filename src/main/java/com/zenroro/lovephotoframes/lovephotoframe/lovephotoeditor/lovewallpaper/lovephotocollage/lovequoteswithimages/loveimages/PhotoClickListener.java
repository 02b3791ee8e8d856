/*
 * Starts a photo pick on the Grettings screen: it hides all controls and both scroll strips before
 * it calls pickImage.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.View.OnClickListener;

class PhotoClickListener implements OnClickListener {
    final Grettings owner;

    PhotoClickListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        this.owner.hideAllControls();
        this.owner.topScroll.setVisibility(View.INVISIBLE);
        this.owner.bottomScroll.setVisibility(View.INVISIBLE);
        // Runs last, after the screen has been cleared.
        this.owner.pickImage();
    }
}
