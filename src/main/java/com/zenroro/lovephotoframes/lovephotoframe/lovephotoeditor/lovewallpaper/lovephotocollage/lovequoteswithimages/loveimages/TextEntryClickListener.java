/*
 * Adds the typed text as a sticker in the currently selected typeface and closes the dialog. If
 * the field is empty, it shows a toast and leaves the dialog open.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class TextEntryClickListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;
    final Dialog dialog;

    TextEntryClickListener(PhotoCakeFrameGreetingD screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any length above zero is accepted, so text made only of spaces is still drawn.
        if (screen.nameEdit.getText().toString().length() > 0) {
            screen.drawTextSticker(screen.nameEdit.getText().toString(), screen.selectedTypeface);
            dialog.dismiss();
        } else {
            Toast.makeText(screen.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
        }
        // saveLayout is made visible in both branches, even when empty input was rejected.
        if (screen.saveLayout.getVisibility() == View.GONE) {
            screen.saveLayout.setVisibility(View.VISIBLE);
        }
    }
}
