/*
 * Feeds the frame-selection grid with one cell per path in the activity's framePathList. Each cell
 * is inflated fresh, its thumbnail is sized to the activity's previewWidth and previewHeight, and
 * the path is handed to Picasso with a PageNavUpdater callback. Clicks on a cell go to
 * ThumbnailClickListener with its position, and clicks on its warning view go to
 * ErrorToastListener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridImageAdapter extends BaseAdapter {

    final GreetingSelection activity;
    private LayoutInflater inflater;

    public GridImageAdapter(GreetingSelection selection, Context context) {
        this.activity = selection;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.activity.framePathList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so callers work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused, so each cell gets a
        // new holder and new listeners.
        View itemView = this.inflater.inflate(R.layout.download_grid_item, null);
        ThumbHolder holder = new ThumbHolder(this);
        holder.prevButton = (ImageView) itemView.findViewById(R.id.ColImgPath);
        holder.nextButton = (ImageView) itemView.findViewById(R.id.newtag);
        holder.loadingView = (ImageView) itemView.findViewById(R.id.warning);
        itemView.setTag(holder);
        ViewGroup.LayoutParams layoutParams = holder.prevButton.getLayoutParams();
        this.activity.getResources();
        layoutParams.width = this.activity.previewWidth;
        layoutParams.height = this.activity.previewHeight;
        holder.prevButton.setLayoutParams(layoutParams);
        Picasso.with(this.activity.getApplicationContext()).load("file://" + this.activity.framePathList.get(position)).into(holder.prevButton, new PageNavUpdater(this, holder, position));
        holder.prevButton.setOnClickListener(new ThumbnailClickListener(this, position));
        holder.loadingView.setOnClickListener(new ErrorToastListener(this));
        return itemView;
    }

}
