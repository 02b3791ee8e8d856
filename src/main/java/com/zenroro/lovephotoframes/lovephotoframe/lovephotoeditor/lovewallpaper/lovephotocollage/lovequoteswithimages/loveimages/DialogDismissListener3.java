/*
 * Closes the preview dialog when its cancel icon is tapped, and leaves the activity, its result
 * and any running download untouched.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
   final Dialog dialog;
   final FrameItemClickListener clickListener;

   DialogDismissListener3(FrameItemClickListener clickListener, Dialog dialog) {
      this.clickListener = clickListener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Only the dialog goes away; the grid item keeps its Installed state.
      this.dialog.dismiss();
   }
}
