package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontArrayAdapter extends ArrayAdapter {

   final TextFrameGreetingD activity;

   public FontArrayAdapter(TextFrameGreetingD editframe, Context context, int i, String astring[]) {
      super(context, i, astring);
      activity = editframe;
   }

   /**
    * Every row shows the sample word "Birthday" in the font at fontPaths[position], so fontPaths
    * must be at least as long as the adapter's array.
    */
   public View buildItemView(int position, View view, ViewGroup viewgroup) {
      View view1;
      view1 = activity.getLayoutInflater().inflate(R.layout.listtext, viewgroup, false);
      TextView textview = (TextView) view1.findViewById(R.id.customtext);
      textview.setText("Birthday");
      textview.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]));
      return view1;
   }

   public View getDropDownView(int i, View view, ViewGroup viewgroup) {
      return buildItemView(i, view, viewgroup);
   }

   public View getView(int i, View view, ViewGroup viewgroup) {
      return buildItemView(i, view, viewgroup);
   }
}
