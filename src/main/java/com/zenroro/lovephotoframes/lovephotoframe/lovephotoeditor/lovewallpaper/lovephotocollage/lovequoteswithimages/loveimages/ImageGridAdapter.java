/*
 * Fills the frame selection grid from the activity's framePathList. Each cell sizes its thumbnail
 * to previewWidth by previewHeight and loads the file through Picasso. An ImageLoadCallback sets
 * the tag and warning icons, and each cell gets a GridItemClickListener and a
 * GridErrorClickListener. The count reads the live list, so notifyDataSetChanged picks up added
 * paths.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One cell per entry in activity.framePathList. Views are not recycled, so each getView inflates
 * afresh.
 */
public class ImageGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    final NameFrameSelection activity;

    public ImageGridAdapter(NameFrameSelection activity, Context c) {
        this.activity = activity;
        inflater = LayoutInflater.from(c);
    }

    public int getCount() {
        // The list is read on each call, so adding paths and notifying the adapter grows the grid.
        return activity.framePathList.size();
    }

    /**
     * Items are reached by position in framePathList, not through getItem or getItemId.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent drops the root's layout parameters; the thumbnail size is
        // set explicitly below.
        View view = inflater.inflate(R.layout.download_grid_item, null);

        // The holder carries the cell's three image views to the load callback.
        final ViewHolder holder = new ViewHolder(this);


        holder.thumbnail = (ImageView) view.findViewById(R.id.ColImgPath);
        holder.newTagIcon = (ImageView) view.findViewById(R.id.newtag);
        holder.warningIcon = (ImageView) view.findViewById(R.id.warning);


        view.setTag(holder);

        ViewGroup.LayoutParams params = holder.thumbnail.getLayoutParams();
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, activity.getResources().getDisplayMetrics());
        // Every cell gets the same size, which computePreviewSize works out in InitGridTask before
        // the adapter exists.
        params.width = activity.previewWidth;
        params.height = activity.previewHeight;
        holder.thumbnail.setLayoutParams(params);


        Picasso.with(activity.getApplicationContext())
                .load("file://" + activity.framePathList.get(position))
                .into(holder.thumbnail, new ImageLoadCallback(this, holder, position));


        // Each cell gets its own listener with its position fixed at build time.
        holder.thumbnail.setOnClickListener(new GridItemClickListener(this, position));
        holder.warningIcon.setOnClickListener(new GridErrorClickListener(this));


        return view;
    }


}
