/*
 * Maps a tapped row of a font list to one of eighteen bundled font assets, stores the loaded
 * Typeface in the parent activity's fontTypeface and applies it to the parent listener's text
 * view. Positions 0 through 17 map to fonts/font1.ttf through fonts/font18.ttf, and each of those
 * branches closes the list dialog after loading. The typeface stays on the activity after the
 * dialog closes, so later code reading fontTypeface gets the last font chosen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontSelectItemListener implements AdapterView.OnItemClickListener {

    /**
     * Provides both the activity, which owns the assets and the fontTypeface field, and the text
     * view that previews the choice.
     */
    final FontClickListener parent;
    /**
     * The font list dialog; it is closed only from inside a matched branch.
     */
    final Dialog dialog;

    FontSelectItemListener(FontClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The file number is the position plus one: position 0 loads font1.ttf, position 9 loads
        // font10.ttf and position 17 loads font18.ttf.
        if (position == 0) {
            // The asset is read again on each tap, so choosing the same row twice builds a new
            // Typeface each time.
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font1.ttf");
            // Dismissing inside each branch means only positions 0 to 17 close the dialog; any
            // other position leaves it open.
            this.dialog.dismiss();
        } else if (position == 1) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font2.ttf");
            this.dialog.dismiss();
        } else if (position == 2) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font3.ttf");
            this.dialog.dismiss();
        } else if (position == 3) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font4.ttf");
            this.dialog.dismiss();
        } else if (position == 4) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font5.ttf");
            this.dialog.dismiss();
        } else if (position == 5) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font6.ttf");
            this.dialog.dismiss();
        } else if (position == 6) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font7.ttf");
            this.dialog.dismiss();
        } else if (position == 7) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font8.ttf");
            this.dialog.dismiss();
        } else if (position == 8) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font9.ttf");
            this.dialog.dismiss();
        } else if (position == 9) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font10.ttf");
            this.dialog.dismiss();
        } else if (position == 10) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font11.ttf");
            this.dialog.dismiss();
        } else if (position == 11) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font12.ttf");
            this.dialog.dismiss();
        } else if (position == 12) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font13.ttf");
            this.dialog.dismiss();
        } else if (position == 13) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font14.ttf");
            this.dialog.dismiss();
        } else if (position == 14) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font15.ttf");
            this.dialog.dismiss();
        } else if (position == 15) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font16.ttf");
            this.dialog.dismiss();
        } else if (position == 16) {
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font17.ttf");
            this.dialog.dismiss();
        } else if (position == 17) {
            // Last mapped position; a new font needs a branch with position 18 and the file
            // font19.ttf, plus a matching row in the list.
            this.parent.activity.fontTypeface = Typeface.createFromAsset(this.parent.activity.getAssets(), "fonts/font18.ttf");
            this.dialog.dismiss();
        }
        // Runs for every position, so an unmatched position reapplies the current
        // fontTypeface, which may be null.
        this.parent.textView.setTypeface(this.parent.activity.fontTypeface);
    }
}
