/*
 * Confirms the add-text dialog: empty input shows a toast and keeps the dialog open; otherwise the
 * text becomes a sticker with the chosen typeface and the static default color, and the dialog
 * closes.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TextOkListener implements OnClickListener {
    final Dialog dialog;
    final TextDialogOpener owner;

    TextOkListener(TextDialogOpener textDialogOpener, Dialog dialog) {
        this.owner = textDialogOpener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the exact empty string is rejected; input made only of spaces passes and becomes a
        // sticker.
        if (this.owner.owner.editText.getText().toString().equals("")) {
            Toast.makeText(this.owner.owner, "Please Add Some Text", Toast.LENGTH_SHORT).show();
        } else {
            this.owner.owner.addTextSticker(this.owner.owner.editText.getText().toString(), this.owner.owner.selectedTypeface, Grettings.defaultColor);
            this.dialog.dismiss();
        }
        // The sticker layer is shown on every OK press, even when no text was added.
        if (this.owner.owner.imageLayout.getVisibility() == View.GONE) {
            this.owner.owner.imageLayout.setVisibility(View.VISIBLE);
        }
    }
}
