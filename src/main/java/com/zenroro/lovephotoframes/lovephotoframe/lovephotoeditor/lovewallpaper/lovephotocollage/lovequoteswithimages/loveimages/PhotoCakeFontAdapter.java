/*
 * Lists font choices for PhotoCakeFrameGreetingD. Each item gets a fresh listtext row, and its
 * typeface is loaded from assets on every getView call.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PhotoCakeFontAdapter extends ArrayAdapter {

   final PhotoCakeFrameGreetingD activity;

   public PhotoCakeFontAdapter(PhotoCakeFrameGreetingD activity, Context context, int resource, String items[]) {
      super(context, resource, items);
      this.activity = activity;
   }

   // every row shows "Birthday" in the font at fontPaths[position]
   public View getView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so each call inflates a new row.
      View row = activity.getLayoutInflater().inflate(R.layout.listtext, parent, false);
      TextView textView = (TextView) row.findViewById(R.id.customtext);
      textView.setText("Birthday");
      // fontPaths needs at least as many entries as the items array, or position runs past its
      // end.
      textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]));
      return row;
   }
}
