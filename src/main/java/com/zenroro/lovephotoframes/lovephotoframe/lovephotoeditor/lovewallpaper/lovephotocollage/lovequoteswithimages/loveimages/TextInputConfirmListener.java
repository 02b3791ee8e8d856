/*
 * Confirms a text entry dialog. Non-empty text becomes a text sticker that uses the activity's
 * current fontTypeface, and the dialog then closes; empty text shows a toast and leaves the dialog
 * open.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class TextInputConfirmListener implements View.OnClickListener {

    final Shapescollageactivity activity;
    final EditText editText;
    final Dialog dialog;

    TextInputConfirmListener(Shapescollageactivity activity, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The length is checked without trimming, so text of a single space still counts and adds
        // a sticker.
        if (this.editText.getText().toString().length() > 0) {
            this.activity.addTextSticker(this.editText.getText().toString(), this.activity.fontTypeface);
            this.dialog.dismiss();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
        }
        // Runs on the empty path too, so saveLayout can become visible even when no sticker was
        // added.
        if (Shapescollageactivity.saveLayout.getVisibility() == View.GONE) {
            Shapescollageactivity.saveLayout.setVisibility(View.VISIBLE);
        }
    }
}
