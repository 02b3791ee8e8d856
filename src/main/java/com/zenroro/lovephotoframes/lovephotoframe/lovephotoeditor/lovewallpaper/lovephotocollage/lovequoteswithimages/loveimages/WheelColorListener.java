/*
 * Passes each wheel color to the slider with keepValue true, so hue and saturation change while
 * the slider's brightness stays.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class WheelColorListener implements ColorCallback {
    final ColorPickerDialog dialog;

    WheelColorListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onColorSelected(Integer color) {
        this.dialog.slider.setColor(color.intValue(), true);
    }
}
