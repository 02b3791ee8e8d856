/*
 * Runs when a dialog is canceled, for example with the back key; it dismisses the gallery's rate
 * dialog and finishes the gallery, so canceling exits the screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;

class DismissFinishCancelListener implements DialogInterface.OnCancelListener {

    final SavedGallery gallery;

    DismissFinishCancelListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onCancel(DialogInterface dialogInterface) {
        this.gallery.rateDialog.dismiss();
        this.gallery.finish();
    }
}
