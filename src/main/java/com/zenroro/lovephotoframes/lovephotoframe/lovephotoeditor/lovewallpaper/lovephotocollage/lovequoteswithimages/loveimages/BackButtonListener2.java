/*
 * Handles the preview dialog's back button. It closes the dialog, then finishes the hosting
 * activity with a result that carries the list of downloaded frame paths, so the caller learns
 * which frames were fetched on this screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class BackButtonListener2 implements View.OnClickListener {
   final Dialog dialog;
   final FrameItemClickListener clickListener;

   BackButtonListener2(FrameItemClickListener clickListener, Dialog dialog) {
      this.clickListener = clickListener;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
      Intent intent = new Intent();
      intent.putExtra("typeee", "back");
      // DownloadFinishedUpdater fills this list, putting the newest path first.
      intent.putStringArrayListExtra("downloadedphotoframepaths", this.clickListener.adapter.activity.downloadedPhotoFramePaths);
      this.clickListener.adapter.activity.setResult(444, intent);
      this.clickListener.adapter.activity.finish();
      // This runs right after finish so that the exit uses the fade animations rather than the
      // default transition.
      this.clickListener.adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
   }
}
