/*
 * Opens a titled color picker for one text view, seeded with the shared static text color; the
 * choice comes back through ColorPickedCallback, which updates that color and recolors the view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.TextView;

class ColorPickerClickListener implements View.OnClickListener {

    final Shapescollageactivity activity;
    final TextView textView;

    ColorPickerClickListener(Shapescollageactivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    public void onClick(View v) {
        // A new dialog and callback are built on each click, so no picker state is kept between
        // clicks.
        ColorPickerDialog colorPicker = new ColorPickerDialog(this.activity, Shapescollageactivity.textColor, new ColorPickedCallback(this));
        colorPicker.setTitle("Pick a color");
        colorPicker.show();
    }
}
