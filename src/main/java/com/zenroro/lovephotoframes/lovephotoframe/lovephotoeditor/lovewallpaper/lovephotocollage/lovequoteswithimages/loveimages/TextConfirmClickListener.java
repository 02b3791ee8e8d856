/*
 * Confirms the text dialog. Non-empty input is rendered onto the editor in its current typeface
 * and the dialog closes. Empty input shows a short toast and leaves the dialog open. Either way,
 * an overlay that was GONE is made visible again.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class TextConfirmClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;
   final Dialog dialog;

   TextConfirmClickListener(TextFrameGreetingD editframe, Dialog dialog) {
      super();
      activity = editframe;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      // Only an empty string is rejected; a string of spaces still counts as text.
      if(activity.textInput.getText().toString().length() > 0 ) {
         activity.renderText(activity.textInput.getText().toString(), activity.typeface);
         dialog.dismiss();
      } else {
         Toast.makeText(activity.getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
      }

      if(TextFrameGreetingD.overlayLayout.getVisibility() == View.GONE) {
         TextFrameGreetingD.overlayLayout.setVisibility(View.VISIBLE);
      }
   }
}
