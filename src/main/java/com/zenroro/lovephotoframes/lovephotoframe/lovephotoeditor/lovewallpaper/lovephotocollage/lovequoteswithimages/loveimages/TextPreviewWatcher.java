/*
 * Copies the edited text into the activity's textPreview on every change, so the preview shows the
 * whole current text. The before and after callbacks do nothing.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.text.Editable;
import android.text.TextWatcher;

class TextPreviewWatcher implements TextWatcher {

   final TextFrameGreetingD activity;

   TextPreviewWatcher(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
      activity.textPreview.setText(s);
   }

   public void afterTextChanged(Editable s) {
   }
}
