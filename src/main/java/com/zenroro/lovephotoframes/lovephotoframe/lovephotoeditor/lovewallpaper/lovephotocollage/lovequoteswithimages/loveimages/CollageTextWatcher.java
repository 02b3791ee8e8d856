/*
 * After each edit, copies the EditText's full content into the preview TextView; the two earlier
 * TextWatcher hooks are empty, so only finished changes reach the preview.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Mirrors the typed text into the dialog's preview.
 */
class CollageTextWatcher implements TextWatcher {
    final Shapescollageactivity activity;
    final EditText editText;
    final TextView preview;

    CollageTextWatcher(Shapescollageactivity activity, EditText editText, TextView preview) {
        this.activity = activity;
        this.editText = editText;
        this.preview = preview;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // setText replaces the preview's content each time, so deletions shrink it as well.
        preview.setText(editText.getText().toString());
    }
}
