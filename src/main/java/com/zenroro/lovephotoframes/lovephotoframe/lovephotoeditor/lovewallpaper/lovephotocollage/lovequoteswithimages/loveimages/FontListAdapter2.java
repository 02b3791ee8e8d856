/*
 * Supplies the rows of a font list, where each row shows a font name drawn in its own font. Both
 * getView and getDropDownView go through createFontView, which inflates a fresh listtext row on
 * every call, writes fontNames[i] into its customtext TextView, and loads the typeface for
 * position i from the assets fonts folder. Each loaded typeface is also stored in the activity's
 * shared typeface field, so after the list draws, that field holds the font of whichever row was
 * built last.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontListAdapter2 extends ArrayAdapter {
    /**
     * The activity whose inflater, assets, fontNames array and typeface field this adapter reads
     * and writes.
     */
    final Shapescollageactivity activity;

    /**
     * The objects array only sets the item count that ArrayAdapter reports, while the row text
     * comes from the activity's fontNames, so the two must line up index by index; resource
     * reaches the superclass, but createFontView inflates listtext instead.
     */
    public FontListAdapter2(Shapescollageactivity activity, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    /**
     * Position i maps to the asset "fonts/font(i+1).ttf", e.g. i = 4 loads fonts/font5.ttf.
     * Positions 0 to 32 are covered; a higher position gets a row showing its name in the
     * TextView's default font and leaves the activity typeface unchanged.
     */
    public View createFontView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is overwritten, so rows are never reused: every call inflates a new
        // row and creates a new Typeface from assets.
        view = activity.getLayoutInflater().inflate(R.layout.listtext, viewGroup, false);
        TextView textView = (TextView) view.findViewById(R.id.customtext);
        // fontNames must hold at least i+1 entries, or this throws ArrayIndexOutOfBoundsException
        // before any font loads.
        textView.setText(activity.fontNames[i]);
        // Each branch writes the shared activity.typeface before applying it to the row, so
        // drawing rows changes that field as a side effect.
        if (i == 0) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font1.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 1) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font2.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 2) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font3.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 3) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font4.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 4) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font5.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 5) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font6.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 6) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font7.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 7) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font8.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 8) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font9.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 9) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font10.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 10) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font11.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 11) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font12.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 12) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font13.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 13) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font14.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 14) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font15.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 15) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font16.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 16) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font17.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 17) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font18.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 18) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font19.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 19) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font20.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 20) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font21.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 21) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font22.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 22) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font23.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 23) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font24.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 24) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font25.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 25) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font26.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 26) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font27.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 27) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font28.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 28) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font29.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 29) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font30.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 30) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font31.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 31) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font32.ttf");
            textView.setTypeface(activity.typeface);
        } else if (i == 32) {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/font33.ttf");
            textView.setTypeface(activity.typeface);
        }
        return view;
    }

    /**
     * The open drop-down and the closed view build rows the same way, so every entry in the open
     * list previews its own font.
     */
    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return createFontView(i, view, viewGroup);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return createFontView(i, view, viewGroup);
    }
}
