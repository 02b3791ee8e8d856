/*
 * Takes the color chosen in the picker, saves it as the static default color that later pickers
 * and new text stickers start from, and tints the current preview label with it.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class ColorSelectedListener implements ColorCallback {
    final ColorPickerOpener owner;

    ColorSelectedListener(ColorPickerOpener colorPickerOpener) {
        this.owner = colorPickerOpener;
    }

    @Override
    public void onColorSelected(Integer num) {
        Grettings.defaultColor = num.intValue();
        this.owner.owner.owner.label.setTextColor(Grettings.defaultColor);
    }
}
