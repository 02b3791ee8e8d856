/*
 * Shows the twenty sticker drawables as an auto-fitting grid of square thumbnails built in code. A
 * tap finishes the activity with RESULT_OK and the tapped index under the extra "position". The
 * index only has meaning against a list in this same order.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid of sticker1..sticker20, in the order of Grettings.stickerIds. A tap returns its index as
 * "position"; back returns no data.
 */
public class Stickers extends Activity implements AdapterView.OnItemClickListener {

    int[] stickerIds = {
            R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4,
            R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8,
            R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11, R.mipmap.sticker12,
            R.mipmap.sticker13, R.mipmap.sticker14, R.mipmap.sticker15, R.mipmap.sticker16,
            R.mipmap.sticker17, R.mipmap.sticker18, R.mipmap.sticker19, R.mipmap.sticker20
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 80dp in pixels serves as both column width and cell size: at density 2 each cell is 160
        // px square, and AUTO_FIT places as many 160 px columns as fit across the screen.
        final int size = (int) (80 * getResources().getDisplayMetrics().density);
        GridView gridView = new GridView(this);
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setColumnWidth(size);
        gridView.setAdapter(new BaseAdapter() {
            public int getCount() {
                return stickerIds.length;
            }

            public Object getItem(int i) {
                return stickerIds[i];
            }

            public long getItemId(int i) {
                // Item ids are the positions, so the id passed to onItemClick equals position.
                return i;
            }

            public View getView(int i, View view, ViewGroup viewGroup) {
                ImageView imageView = new ImageView(Stickers.this);
                imageView.setImageResource(stickerIds[i]);
                imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(this);
        setContentView(gridView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the index travels back, not the resource id.
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finish();
    }
}
