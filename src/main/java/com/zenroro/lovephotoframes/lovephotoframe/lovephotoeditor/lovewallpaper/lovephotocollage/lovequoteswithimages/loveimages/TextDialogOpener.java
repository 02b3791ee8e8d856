/*
 * Opens the add-text dialog: it hides the controls and both scroll strips, builds a transparent
 * custom-styled dialog, and stores the dialog's preview label and text field on the activity. The
 * font, color, OK and cancel buttons each get a listener, and the text field gets a watcher. These
 * listeners reach the activity through this opener's owner field, so they share its label, text
 * field, typeface and the static color.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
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
        this.owner.topScroll.setVisibility(View.INVISIBLE);
        this.owner.bottomScroll.setVisibility(View.INVISIBLE);
        // Each open replaces label and editText on the owner, so the font, color and OK
        // listeners act on the newest dialog.
        final Dialog dialog = new Dialog(this.owner.context, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.addtext_dilouge);
        // FEATURE_NO_TITLE was requested above, so this title is not displayed.
        dialog.setTitle("Enter Your Text");
        // Font and color listeners read this field later, so it has to be set before the dialog is
        // shown.
        this.owner.label = (TextView) dialog.findViewById(R.id.textpreview);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle);
        ImageView colorButton = (ImageView) dialog.findViewById(R.id.color);
        ImageView fontButton = (ImageView) dialog.findViewById(R.id.fonts);
        this.owner.editText = (EditText) dialog.findViewById(R.id.name);
        this.owner.editText.addTextChangedListener(new GrettingsTextWatcher(this));
        fontButton.setOnClickListener(new FontListOpener(this));
        okButton.setOnClickListener(new TextOkListener(this, dialog));
        cancelButton.setOnClickListener(new DismissListener(this, dialog));
        colorButton.setOnClickListener(new ColorPickerOpener(this));
        dialog.show();
    }
}
