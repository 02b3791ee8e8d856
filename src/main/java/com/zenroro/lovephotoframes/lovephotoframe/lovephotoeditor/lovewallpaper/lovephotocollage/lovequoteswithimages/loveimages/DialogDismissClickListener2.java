/*
 * Closes the dialog passed in at construction when the attached view is clicked. Nothing else on
 * the editor is changed by the click.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener2 implements android.view.View.OnClickListener {
  
   final TextFrameGreetingD activity;
   final Dialog dialog;

   DialogDismissClickListener2(TextFrameGreetingD editframe, Dialog dialog) {
      super();
      activity = editframe;
      this.dialog = dialog;
   }

   public void onClick(View view) {
      dialog.dismiss();
   }
}
