/*
 * Backs the sticker picker grid with the activity's stickerIds array, building one 80dp square
 * ImageView per resource id, each with its own IconClickListener bound to that position.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconGridAdapter extends BaseAdapter {
    final Shapescollageactivity activity;
    private Context context;

    public IconGridAdapter(Shapescollageactivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        return activity.stickerIds.length;
    }

    public Object getItem(int position) {
        return activity.stickerIds[position];
    }

    /**
     * Every item reports id 0, so the grid gets no distinct ids from this adapter.
     */
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new ImageView is built on each call and the recycled view is ignored. CENTER_CROP fills
     * the square and crops whatever falls outside it, and the LinearLayout params only carry the
     * 80dp size into the AbsListView params a grid child needs.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = Shapescollageactivity.dpToPx(activity, 80);
        layoutParams.height = Shapescollageactivity.dpToPx(activity, 80);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(activity.stickerIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(layoutParams));
        imageView.setOnClickListener(new IconClickListener(this, position));
        return imageView;
    }
}
