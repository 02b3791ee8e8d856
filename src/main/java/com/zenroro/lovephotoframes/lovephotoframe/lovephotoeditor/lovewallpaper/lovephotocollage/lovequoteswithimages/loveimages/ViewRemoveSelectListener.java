package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Removes its sticker from saveLayout and moves edit mode to the selected sticker.
 */
class ViewRemoveSelectListener implements StickerCallback {

    final Shapescollageactivity activity;
    final StickerView sticker;

    ViewRemoveSelectListener(Shapescollageactivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    public void removeSticker() {
        Shapescollageactivity.saveLayout.removeView(this.sticker);
    }

    /**
     * currentSticker has to be non-null here, because the old one is taken out of edit mode
     * first.
     */
    public void selectSticker(StickerView view) {
        Shapescollageactivity.currentSticker.setInEdit(false);
        Shapescollageactivity.currentSticker = view;
        Shapescollageactivity.currentSticker.setInEdit(true);
    }

    public void deselectSticker(StickerView view) {
        Shapescollageactivity.clearSelection();
    }
}
