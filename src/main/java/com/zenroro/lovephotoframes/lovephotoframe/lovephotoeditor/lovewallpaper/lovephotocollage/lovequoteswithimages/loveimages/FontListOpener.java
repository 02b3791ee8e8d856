/*
 * Opens a title-less dialog that lists the activity's font asset paths through a font list
 * adapter, and hands item clicks to a selection listener that loads the chosen typeface, applies
 * it to the preview label and closes the dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;

class FontListOpener implements OnClickListener {
    final TextDialogOpener owner;

    FontListOpener(TextDialogOpener textDialogOpener) {
        this.owner = textDialogOpener;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(this.owner.owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.listalert);
        // A transparent window background lets the list layout show without the default dialog
        // frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView listView = (ListView) dialog.findViewById(R.id.dialoglist);
        listView.setAdapter(new FontListAdapter(this.owner.owner, this.owner.owner, R.layout.listtext, this.owner.owner.fontPaths));
        // The dialog is passed along so the selection listener can dismiss it once a font is
        // picked.
        listView.setOnItemClickListener(new FontSelectListener(this, dialog));
        dialog.show();
    }
}
