/*
 * Calls the activity's hideAllControls on each click, whichever view fired it, and does nothing
 * else.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.View.OnClickListener;

class MenuClickListener implements OnClickListener {
    final Grettings owner;

    MenuClickListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        this.owner.hideAllControls();
    }
}
