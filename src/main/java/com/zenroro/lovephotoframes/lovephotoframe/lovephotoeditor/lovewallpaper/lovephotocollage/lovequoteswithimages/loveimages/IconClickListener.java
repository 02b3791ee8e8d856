/*
 * Adds a sticker to the collage when its grid cell is clicked: it decodes the resource
 * stickerIds[position] into a new bitmap on each click, passes it to addSticker with the
 * application context, then closes the sticker grid dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class IconClickListener implements View.OnClickListener {
    final IconGridAdapter adapter;
    final int position;

    IconClickListener(IconGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), adapter.activity.stickerIds[position]);
        adapter.activity.addSticker(bitmap, adapter.activity.getApplicationContext());
        adapter.activity.gridDialog.dismiss();
    }
}
