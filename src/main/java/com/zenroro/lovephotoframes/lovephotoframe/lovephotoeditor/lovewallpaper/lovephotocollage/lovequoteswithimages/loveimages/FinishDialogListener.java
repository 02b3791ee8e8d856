/*
 * Finishes the creation display activity when a dialog button is pressed; the which argument is
 * not checked, so any button given this listener closes the screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class FinishDialogListener implements OnClickListener {
    final CreationDisplay owner;

    FinishDialogListener(CreationDisplay creationDisplay) {
        this.owner = creationDisplay;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.finish();
    }
}
