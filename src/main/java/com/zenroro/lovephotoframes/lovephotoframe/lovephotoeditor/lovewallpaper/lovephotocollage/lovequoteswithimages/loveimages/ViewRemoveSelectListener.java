package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Removes its sticker from controlsView and moves edit mode to the selected sticker.
 */
class ViewRemoveSelectListener implements ShapeLayerCallback {

    final Shapescollageactivity activity;
    final StickerView view;

    ViewRemoveSelectListener(Shapescollageactivity activity, StickerView sticker) {
        this.activity = activity;
        this.view = sticker;
    }

    public void onRemove() {
        Shapescollageactivity.controlsView.removeView(this.view);
    }

    /**
     * selectedSticker has to be non-null here, because the old one is taken out of edit mode
     * first.
     */
    public void onSelect(StickerView view) {
        Shapescollageactivity.selectedSticker.setInEdit(false);
        Shapescollageactivity.selectedSticker = view;
        Shapescollageactivity.selectedSticker.setInEdit(true);
    }
}
