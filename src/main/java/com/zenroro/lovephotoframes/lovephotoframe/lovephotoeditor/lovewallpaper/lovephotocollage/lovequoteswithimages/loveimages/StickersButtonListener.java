/*
 * Hides the controls and opens the Stickers screen for a result; request code 333 is the code the
 * activity's result callback receives when that screen returns.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class StickersButtonListener implements OnClickListener {
    final Grettings owner;

    StickersButtonListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        this.owner.hideAllControls();
        Intent intent = new Intent(this.owner.getApplication(), Stickers.class);
        this.owner.startActivityForResult(intent, 333);
    }
}
