/*
 * Click handler for one grid thumbnail. The last position opens the download screen for a result.
 * Any other position opens the Grettings screen with the chosen path and the full list, then
 * finishes this activity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final int pos;


    GridItemClickListener(ImageGridAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    public void onClick(View view) {
        // The final entry of framePathList leads to the download screen. With 5 paths, pos 4 takes
        // this branch and pos 0 to 3 open an image.
        if (pos == adapter.activity.framePathList.size() - 1) {

            Intent intent = new Intent(adapter.activity, nameframedownloadscreen.class);
            intent.putStringArrayListExtra("icpathsmain", adapter.activity.framePathList);
            adapter.activity.startActivityForResult(intent, 444);

            adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } else {

            Intent intent = new Intent(adapter.activity.getApplicationContext(), Grettings.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // pos was fixed when getView built this listener, and the cast expects framePathList
            // to hold Strings.
            intent.putExtra("imagepathval", (String) adapter.activity.framePathList.get(pos));
            intent.putStringArrayListExtra("paths", adapter.activity.framePathList);
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);

            // Finishing after startActivity takes this selection screen off the back stack.
            adapter.activity.finish();
        }

    }
}
