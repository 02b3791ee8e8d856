package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class TextOkListener implements OnClickListener {
    final Dialog dialog;
    final TextDialogOpener owner;

    TextOkListener(TextDialogOpener textDialogOpener, Dialog dialog) {
        this.owner = textDialogOpener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Empty text keeps the dialog open and adds nothing.
        if (this.owner.owner.textInput.getText().toString().equals("")) {
            Toast.makeText(this.owner.owner, "Please Add Some Text", 0).show();
        } else {
            this.owner.owner.addText(this.owner.owner.textInput.getText().toString(), this.owner.owner.selectedTypeface, Grettings.textColor);
            this.dialog.dismiss();
        }
        // 8 is GONE. The text controls are shown on every OK press, even when no text was added.
        if (this.owner.owner.textControls.getVisibility() == 8) {
            this.owner.owner.textControls.setVisibility(0);
        }
    }
}
