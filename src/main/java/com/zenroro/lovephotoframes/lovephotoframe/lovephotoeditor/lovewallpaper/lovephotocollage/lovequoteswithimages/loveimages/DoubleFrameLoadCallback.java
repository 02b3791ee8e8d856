/*
 * Updates one grid cell after its thumbnail load finishes: onSuccess() enables the image, gives it a
 * background and hides the warning, and onError() disables the image and shows the warning. Holder and
 * position are captured when the callback is created, so each callback touches only its own cell.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.view.View;

 class DoubleFrameLoadCallback implements Callback {
    final DoubleFrameGridAdapter adapter;
    final DoubleFrameViewHolder holder;
    final int position;

     DoubleFrameLoadCallback(DoubleFrameGridAdapter adapter, DoubleFrameViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    // image loaded
    @Override
    public void onSuccess()
    {
        holder.image.setEnabled(true);
        holder.image.setBackgroundResource(R.drawable.dialog_bg);
        holder.warning.setVisibility(View.INVISIBLE);
        // The new tag is decided only when framesPaths is non-null. It is shown for every position
        // except the last eleven: with 20 icon paths, positions 0 to 8 pass 1 + position <= 9 and
        // positions 9 to 19 do not. With 11 or fewer paths, no cell is tagged.
        if (adapter.selection.framesPaths != null)
        {      
            if (1 + position <= adapter.selection.iconPaths.size()-11)
            {                
                holder.newTag.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.newTag.setVisibility(View.INVISIBLE);
            }
        }
    }

    // image failed to load
    @Override
    public void onError()
    {
        holder.image.setEnabled(false);
        holder.warning.setVisibility(View.VISIBLE);
    }

}
