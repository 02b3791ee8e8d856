/*
 * Adapter that shows each font as a sample word drawn in that font. Both the closed view and the
 * drop-down rows come from buildItemView, which loads the typeface from the editor's font asset
 * paths by position.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontArrayAdapter extends ArrayAdapter {

   final TextFrameGreetingD activity;

   public FontArrayAdapter(TextFrameGreetingD editframe, Context context, int resource, String fonts[]) {
      super(context, resource, fonts);
      activity = editframe;
   }

   /**
    * Inflates a new row on every call and never reuses the recycled view. It also creates the
    * typeface from assets each time, so position must be valid in the editor's fontPaths as well
    * as in the adapter's own array.
    */
   public View buildItemView(int position, View view, ViewGroup viewgroup) {
      View itemView;
      itemView = activity.getLayoutInflater().inflate(R.layout.listtext, viewgroup, false);
      TextView textview = (TextView) itemView.findViewById(R.id.customtext);
      // Every row shows the same fixed word; only the typeface differs.
      textview.setText("Birthday");
      textview.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]));
      return itemView;
   }

   public View getDropDownView(int position, View view, ViewGroup viewgroup) {
      return buildItemView(position, view, viewgroup);
   }

   public View getView(int position, View view, ViewGroup viewgroup) {
      return buildItemView(position, view, viewgroup);
   }
}
