package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.DialogInterface;

class ColorDialogClickListener implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorDialogClickListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            // For BUTTON_NEUTRAL, the dialog is dismissed and -1 (0xFFFFFFFF, opaque white) is
            // reported.
            case -3:
                dialogInterface.dismiss();
                this.dialog.listener.onColorSelected(Integer.valueOf(-1));
                return;
            case -2:
                dialogInterface.dismiss();
                return;
            // AlertDialog dismisses itself after a button click, so OK only reports the colour.
            case -1:
                this.dialog.listener.onColorSelected(Integer.valueOf(this.dialog.color));
                return;
            default:
                return;
        }
    }
}
