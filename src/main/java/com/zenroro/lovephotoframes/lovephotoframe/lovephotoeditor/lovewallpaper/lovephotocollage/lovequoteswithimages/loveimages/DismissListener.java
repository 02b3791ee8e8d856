/*
 * Closes the dialog it was given when its view is clicked; the add-text dialog's cancel button
 * uses it, so the dialog closes without adding a text sticker.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissListener implements OnClickListener {
    final Dialog dialog;
    final TextDialogOpener owner;

    DismissListener(TextDialogOpener textDialogOpener, Dialog dialog) {
        this.owner = textDialogOpener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
