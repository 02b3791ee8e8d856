package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Same behaviour as ViewRemoveSelectListener: removal from saveLayout and handing edit mode to
 * the selected sticker.
 */
class ViewRemoveSelectListenerSecondary implements StickerCallback {

    final Shapescollageactivity activity;
    final StickerView sticker;

    ViewRemoveSelectListenerSecondary(Shapescollageactivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    public void removeSticker() {
        Shapescollageactivity.saveLayout.removeView(this.sticker);
    }

    /**
     * Turns edit off on the previous selection before turning it on for the new one; a null
     * currentSticker throws.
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
