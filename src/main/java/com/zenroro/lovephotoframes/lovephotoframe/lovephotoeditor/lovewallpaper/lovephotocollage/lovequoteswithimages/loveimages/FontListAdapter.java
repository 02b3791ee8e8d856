/*
 * Spinner adapter whose rows and dropdown entries each show the word Birthday in the font loaded
 * from greetings.fontPaths at that position.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontListAdapter extends ArrayAdapter {
    final Grettings greetings;

    public FontListAdapter(Grettings grettings, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.greetings = grettings;
    }

    // Shows a sample word rendered in the font at this position.
    public View createItemView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view argument is not used.
        View itemView = this.greetings.getLayoutInflater().inflate(R.layout.listtext, viewGroup, false);
        TextView textView = (TextView) itemView.findViewById(R.id.customtext);
        textView.setText("Birthday");
        // The font is loaded from assets on every call and stored in greetings.typeface, so that
        // shared field holds the font of whichever row was built last.
        this.greetings.typeface = Typeface.createFromAsset(this.greetings.getAssets(), this.greetings.fontPaths[position]);
        textView.setTypeface(this.greetings.typeface);
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return createItemView(position, view, viewGroup);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        return createItemView(position, view, viewGroup);
    }
}
