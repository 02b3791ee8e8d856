/*
 * On click, dismisses the dialog handed to its constructor and changes nothing else.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final Shapescollageactivity activity;
    /**
     * The dialog this listener closes; it is fixed at construction, so each dialog needs its own
     * instance.
     */
    final Dialog dialog;

    DialogDismissClickListener(Shapescollageactivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
