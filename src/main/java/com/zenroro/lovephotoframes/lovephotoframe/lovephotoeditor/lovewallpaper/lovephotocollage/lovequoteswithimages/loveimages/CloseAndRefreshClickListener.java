/*
 * Hides the editor's bottom strip, then asks the editor to show its sticker picker, in that order,
 * whenever the attached view is clicked.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class CloseAndRefreshClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   CloseAndRefreshClickListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      activity.bottomScroll.setVisibility(View.INVISIBLE);
      activity.showStickerDialog();
   }
}
