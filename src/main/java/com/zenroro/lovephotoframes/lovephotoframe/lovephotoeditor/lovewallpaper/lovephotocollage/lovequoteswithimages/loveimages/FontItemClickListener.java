/*
 * Handles a tap on a row of the font picker list. It loads the matching bundled font from assets
 * into the screen's selectedTypeface, closes the picker dialog and applies the typeface to
 * previewText. FontPickerClickListener creates both the dialog and this listener and passes in
 * itself, so the screen is reached as picker.screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final FontPickerClickListener picker;
    final Dialog dialog;

    /**
     * The dialog is the one picker window built for the click that opened the list, and dismissing
     * it here ends that picker session.
     */
    FontItemClickListener(FontPickerClickListener picker, Dialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows 0 to 20 map to fontN.ttf with N equal to position plus one, so row 2 loads
        // font3.ttf.
        if (position == 0) {
            // Each tap reads the font file from assets again; nothing is cached between taps. The
            // file must exist under the assets fonts folder with exactly this name.
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font1.ttf");
            dialog.dismiss();
        } else if (position == 1) {
            // To add a font, add a branch for the next position and keep the adapter's fontPaths
            // entry at that same index. Otherwise the row shown and the font loaded drift apart.
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font2.ttf");
            dialog.dismiss();
        } else if (position == 2) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font3.ttf");
            dialog.dismiss();
        } else if (position == 3) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font4.ttf");
            dialog.dismiss();
        } else if (position == 4) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font5.ttf");
            dialog.dismiss();
        } else if (position == 5) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font6.ttf");
            dialog.dismiss();
        } else if (position == 6) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font7.ttf");
            dialog.dismiss();
        } else if (position == 7) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font8.ttf");
            dialog.dismiss();
        } else if (position == 8) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font9.ttf");
            dialog.dismiss();
        } else if (position == 9) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font10.ttf");
            dialog.dismiss();
        } else if (position == 10) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font11.ttf");
            dialog.dismiss();
        } else if (position == 11) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font12.ttf");
            dialog.dismiss();
        } else if (position == 12) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font13.ttf");
            dialog.dismiss();
        } else if (position == 13) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font14.ttf");
            dialog.dismiss();
        } else if (position == 14) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font15.ttf");
            dialog.dismiss();
        } else if (position == 15) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font16.ttf");
            dialog.dismiss();
        } else if (position == 16) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font17.ttf");
            dialog.dismiss();
        } else if (position == 17) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font18.ttf");
            dialog.dismiss();
        } else if (position == 18) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font19.ttf");
            dialog.dismiss();
        } else if (position == 19) {
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font20.ttf");
            dialog.dismiss();
        } else if (position == 20) {
            // Position 20 is the last mapped row. A row at 21 or beyond matches no branch, so the
            // dialog stays open and selectedTypeface keeps its earlier value.
            picker.screen.selectedTypeface = Typeface.createFromAsset(picker.screen.getAssets(), "fonts/font21.ttf");
            dialog.dismiss();
        }
        // This runs for every tap, including unmatched positions. In that case it reapplies
        // whatever typeface was selected before, and the preview text still updates even though
        // the dialog is not dismissed.
        picker.screen.previewText.setTypeface(picker.screen.selectedTypeface);
    }
}
