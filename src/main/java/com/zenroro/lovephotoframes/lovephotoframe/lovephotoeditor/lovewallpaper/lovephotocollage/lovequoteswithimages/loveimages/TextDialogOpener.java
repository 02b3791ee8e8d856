package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class TextDialogOpener implements OnClickListener {
    final Grettings owner;

    TextDialogOpener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        this.owner.hideAllControls();
        this.owner.topScroll.setVisibility(4);
        this.owner.bottomScroll.setVisibility(4);
        // Each open replaces textPreview and textInput on the owner, so the font, color and OK
        // listeners act on the newest dialog.
        final Dialog dialog = new Dialog(this.owner.context, R.style.CustomDialog);
        // 1 is Window.FEATURE_NO_TITLE.
        dialog.requestWindowFeature(1);
        // A transparent background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.addtext_dilouge);
        dialog.setTitle("Enter Your Text");
        this.owner.label = (TextView) dialog.findViewById(R.id.textpreview);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
        ImageView imageView2 = (ImageView) dialog.findViewById(R.id.cancle);
        ImageView imageView3 = (ImageView) dialog.findViewById(R.id.color);
        ImageView imageView4 = (ImageView) dialog.findViewById(R.id.fonts);
        this.owner.editText = (EditText) dialog.findViewById(R.id.name);
        this.owner.editText.addTextChangedListener(new GrettingsTextWatcher(this));
        imageView4.setOnClickListener(new FontListOpener(this));
        imageView.setOnClickListener(new TextOkListener(this, dialog));
        imageView2.setOnClickListener(new DismissListener(this, dialog));
        imageView3.setOnClickListener(new ColorPickerOpener(this));
        dialog.show();
    }
}
