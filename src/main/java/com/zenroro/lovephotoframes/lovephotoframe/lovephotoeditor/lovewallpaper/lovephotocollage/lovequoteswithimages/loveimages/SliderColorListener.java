/*
 * Receives each slider color, stores it as the dialog's pending color and paints the preview, so
 * the preview shows what OK will report.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class SliderColorListener implements ColorCallback {
    final ColorPickerDialog dialog;

    SliderColorListener(ColorPickerDialog colorPickerDialog) {
        this.dialog = colorPickerDialog;
    }

    @Override
    public void onColorSelected(Integer color) {
        this.dialog.color = color.intValue();
        this.dialog.preview.setBackgroundColor(color.intValue());
    }
}
