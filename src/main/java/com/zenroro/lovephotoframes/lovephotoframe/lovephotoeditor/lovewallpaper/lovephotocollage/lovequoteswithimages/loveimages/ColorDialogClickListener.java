/*
 * Maps dialog button presses to results: positive reports the dialog's current color through its
 * callback, negative closes without reporting, and neutral closes and reports white. The color is
 * read from the dialog at click time, so it is whatever the wheel and slider last set.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;
import android.graphics.Color;

class ColorDialogClickListener implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorDialogClickListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // For BUTTON_NEUTRAL, the dialog is dismissed and opaque white is reported.
            case DialogInterface.BUTTON_NEUTRAL:
                dialogInterface.dismiss();
                this.dialog.listener.onColorSelected(Integer.valueOf(Color.WHITE));
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.dismiss();
                return;
            // There is no dismiss call here because AlertDialog closes itself after a button set
            // through setButton is pressed.
            case DialogInterface.BUTTON_POSITIVE:
                this.dialog.listener.onColorSelected(Integer.valueOf(this.dialog.color));
                return;
            default:
                return;
        }
    }
}
