/*
 * Grid adapter over the editor's stickerIds drawable resources. Each cell is a new square,
 * center-cropped ImageView. Tapping a cell hands its position to ImageSelectClickListener, which
 * adds that sticker to the canvas.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FrameImageAdapter extends BaseAdapter {

   final TextFrameGreetingD activity;
   private Context context;

   public FrameImageAdapter(TextFrameGreetingD editframe, Context context) {
      super();
      activity = editframe;
      this.context = context;
   }

   /**
    * The cell count follows the length of stickerIds, so each resource added there adds one cell.
    */
   public int getCount() {
      return activity.stickerIds.length;
   }

   public Object getItem(int position) {
      return Integer.valueOf(activity.stickerIds[position]);
   }

   public long getItemId(int position) {
      // Every item reports id 0, so the adapter offers no distinct item ids.
      return 0L;
   }

   public View getView(final int position, View view, ViewGroup viewgroup) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Width and height both come from the editor's dpToPx of 80, which makes the cell square.
      params.width = TextFrameGreetingD.dpToPx(activity, 80);
      params.height = TextFrameGreetingD.dpToPx(activity, 80);
      ImageView imageView = new ImageView(context);
      imageView.setImageResource(activity.stickerIds[position]);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // The size is copied into AbsListView.LayoutParams because a grid parent expects that params
      // type for its children.
      imageView.setLayoutParams(new AbsListView.LayoutParams(params));

      // The listener captures this cell's position, so each cell adds its own sticker.
      imageView.setOnClickListener(new ImageSelectClickListener(this, position));
      return imageView;
   }
}
