/*
 * Copies every edit in a text field into the previewText view of PhotoCakeFrameGreetingD; only
 * onTextChanged acts, and the other two callbacks are left empty.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mirrors the typed text into the text dialog's preview.
 */
class NameTextWatcher implements TextWatcher {
    final PhotoCakeFrameGreetingD screen;

    NameTextWatcher(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sets the whole current sequence, so inserts, deletions and pastes all match.
        screen.previewText.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
