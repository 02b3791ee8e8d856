package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ThumbnailClickListener implements OnClickListener {
    final GridImageAdapter owner;
    final int position;

    ThumbnailClickListener(GridImageAdapter gridImageAdapter, int i) {
        this.owner = gridImageAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The last path slot opens the download screen instead of the editor. Request code 444
        // tags its result.
        if (this.position == this.owner.activity.framePathList.size() - 1) {
            Intent intent = new Intent(this.owner.activity, greetingsdownloadscreen.class);
            intent.putStringArrayListExtra("icpathsmain", this.owner.activity.framePathList);
            this.owner.activity.startActivityForResult(intent, 444);
            this.owner.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            return;
        }
        // Every other position opens the editor on that path, with the full path list passed
        // along.
        Intent intent2 = new Intent(this.owner.activity.getApplicationContext(), TextFrameGreetingD.class);
        // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_CLEAR_TASK
        intent2.setFlags(67141632);
        intent2.putExtra("imagepathval", (String) this.owner.activity.framePathList.get(this.position));
        intent2.putStringArrayListExtra("paths", this.owner.activity.framePathList);
        this.owner.activity.startActivity(intent2);
        this.owner.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        // Finishing here means back does not return to this grid.
        this.owner.activity.finish();
    }
}
