package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

class ColorPickerOpener implements OnClickListener {
    final TextDialogOpener owner;

    ColorPickerOpener(TextDialogOpener textDialogOpener) {
        this.owner = textDialogOpener;
    }

    @Override
    public void onClick(View view) {
        // defaultColor is static, so the picker starts from the last color chosen in any instance.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.owner.owner, Grettings.defaultColor, new ColorSelectedListener(this));
        colorPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorPickerDialog.show();
    }
}
