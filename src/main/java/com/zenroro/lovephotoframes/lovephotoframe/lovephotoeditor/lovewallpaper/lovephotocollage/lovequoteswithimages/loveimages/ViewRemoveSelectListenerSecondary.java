package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Same behaviour as ViewRemoveSelectListener: removal from controlsView and handing edit mode to
 * the selected sticker.
 */
class ViewRemoveSelectListenerSecondary implements ShapeLayerCallback {

    final Shapescollageactivity activity;
    final StickerView view;

    ViewRemoveSelectListenerSecondary(Shapescollageactivity activity, StickerView sticker) {
        this.activity = activity;
        this.view = sticker;
    }

    public void onRemove() {
        Shapescollageactivity.controlsView.removeView(this.view);
    }

    /**
     * Turns edit off on the previous selection before turning it on for the new one; a null
     * selectedSticker throws.
     */
    public void onSelect(StickerView view) {
        Shapescollageactivity.selectedSticker.setInEdit(false);
        Shapescollageactivity.selectedSticker = view;
        Shapescollageactivity.selectedSticker.setInEdit(true);
    }
}
