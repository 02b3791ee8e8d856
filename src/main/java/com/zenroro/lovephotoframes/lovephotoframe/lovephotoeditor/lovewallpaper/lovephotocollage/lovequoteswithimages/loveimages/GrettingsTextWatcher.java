/*
 * Copies each edit of a text field into a label reached through the TextDialogOpener's owner, so
 * the preview always shows the field's full current text.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors the typed text into the preview of the Grettings add-text dialog.
 */
class GrettingsTextWatcher implements TextWatcher {
    final TextDialogOpener owner;

    GrettingsTextWatcher(TextDialogOpener textDialogOpener) {
        this.owner = textDialogOpener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses all of s, not only the changed span.
        this.owner.owner.label.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
