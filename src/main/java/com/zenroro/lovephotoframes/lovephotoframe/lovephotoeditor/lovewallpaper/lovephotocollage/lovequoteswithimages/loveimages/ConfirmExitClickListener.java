/*
 * On click, dismisses the gallery's rate dialog and then finishes the gallery activity, so one tap
 * closes both.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ConfirmExitClickListener implements View.OnClickListener {

    final SavedGallery gallery;

    ConfirmExitClickListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
            this.gallery.rateDialog.dismiss();
            this.gallery.finish();
    }
}
