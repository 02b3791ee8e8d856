/*
 * Handles the edit button of the frame preview dialog. The dialog always closes first. If no
 * download is running, the activity ends with result code 444, type "edit", the full path of the
 * chosen frame and the downloaded paths list; otherwise a wait toast appears and the activity
 * stays open.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class EditClickListener implements View.OnClickListener {
    final PreviewClickListener parent;
    final Dialog dialog;

    EditClickListener(PreviewClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (!parent.adapter.activity.isDownloading) {
            Intent intent = new Intent();
            intent.putExtra("typeee", "edit");
            // The path joins the storage root, the fixed greetings frames folder and the file name
            // stored at this card's position. For example, root /sdcard and name rose.jpg give
            // /sdcard/LoveRomanticPhotoFrames/greetings/data/.frames/rose.jpg.
            intent.putExtra("icpathvalll", parent.adapter.activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/" + parent.adapter.activity.frameFileNames.get(parent.position));
            intent.putStringArrayListExtra("downloadedphotoframepaths", parent.adapter.activity.downloadedPaths);
            parent.adapter.activity.setResult(444, intent);
            parent.adapter.activity.finish();
            parent.adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } else {
            Toast.makeText(parent.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
