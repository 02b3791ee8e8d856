/*
 * Handles a tap on a grid frame by its position: the last position opens the download screen for a
 * result, and any other position opens the text editor on that frame and finishes this activity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ThumbnailClickListener implements OnClickListener {
    final GridImageAdapter owner;
    final int position;

    ThumbnailClickListener(GridImageAdapter gridImageAdapter, int position) {
        this.owner = gridImageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Example: with 12 paths, position 11 opens the download screen and positions 0 to 10 open
        // the editor.
        if (this.position == this.owner.activity.framePathList.size() - 1) {
            Intent intent = new Intent(this.owner.activity, greetingsdownloadscreen.class);
            intent.putStringArrayListExtra("icpathsmain", this.owner.activity.framePathList);
            // Request code 444 is the code the activity's result callback receives when the
            // download screen returns.
            this.owner.activity.startActivityForResult(intent, 444);
            this.owner.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            return;
        }
        Intent editIntent = new Intent(this.owner.activity.getApplicationContext(), TextFrameGreetingD.class);
        editIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The chosen path and the whole list are both passed, so the editor gets the current frame
        // and the full set.
        editIntent.putExtra("imagepathval", (String) this.owner.activity.framePathList.get(this.position));
        editIntent.putStringArrayListExtra("paths", this.owner.activity.framePathList);
        this.owner.activity.startActivity(editIntent);
        this.owner.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        this.owner.activity.finish();
    }
}
