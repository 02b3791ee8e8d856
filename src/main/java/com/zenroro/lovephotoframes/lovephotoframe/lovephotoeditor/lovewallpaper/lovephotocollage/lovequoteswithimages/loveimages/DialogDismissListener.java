/*
 * Closes the preview dialog it was given when its view is clicked. It leaves the activity open and
 * sets no result, unlike the back and edit buttons of the same dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PreviewClickListener parent;
    final Dialog dialog;

    DialogDismissListener(PreviewClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
