package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PhotoCakeFontAdapter extends ArrayAdapter {

   final PhotoCakeFrameGreetingD activity;

   public PhotoCakeFontAdapter(PhotoCakeFrameGreetingD editframe, Context context, int i, String astring[]) {
      super(context, i, astring);
      activity = editframe;
   }

   // every row shows "Birthday" in the font at fontPaths[position]
   public View getView(int position, View view, ViewGroup viewgroup) {
      View view1 = activity.getLayoutInflater().inflate(R.layout.listtext, viewgroup, false);
      TextView textview = (TextView) view1.findViewById(R.id.customtext);
      textview.setText("Birthday");
      textview.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths[position]));
      return view1;
   }
}
