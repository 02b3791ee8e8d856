package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontSelectListener implements AdapterView.OnItemClickListener {
    final Dialog dialog;
    final FontListOpener owner;

    FontSelectListener(FontListOpener fontListOpener, Dialog dialog) {
        this.owner = fontListOpener;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // createFromAsset throws if the path at position is not in assets. The typeface is kept on the
        // owner for later text.
        this.owner.owner.owner.selectedTypeface = Typeface.createFromAsset(this.owner.owner.owner.getAssets(), this.owner.owner.owner.fontPaths[position]);
        this.dialog.dismiss();
        this.owner.owner.owner.label.setTypeface(this.owner.owner.owner.selectedTypeface);
    }
}
