/*
 * Receives the color chosen in the picker, keeps it in the shared static text color and applies it
 * to the owning listener's text view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ColorPickedCallback implements ColorCallback {

    final ColorPickerClickListener owner;

    ColorPickedCallback(ColorPickerClickListener owner) {
        this.owner = owner;
    }

    public void onColorSelected(Integer color) {
        // Stored statically so the next picker opened by ColorPickerClickListener starts from this
        // color.
        Shapescollageactivity.textColor = color.intValue();
        this.owner.textView.setTextColor(Shapescollageactivity.textColor);
    }
}
