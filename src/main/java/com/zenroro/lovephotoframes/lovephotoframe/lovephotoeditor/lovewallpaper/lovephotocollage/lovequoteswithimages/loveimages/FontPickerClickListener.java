/*
 * Opens a title-less font list dialog pinned to the bottom of the screen when clicked. The list is
 * filled by PhotoCakeFontAdapter over screen.fontPaths. FontItemClickListener handles a row tap:
 * it sets the typeface and dismisses this dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

class FontPickerClickListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;

    FontPickerClickListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click and bound to the screen activity.
        Dialog dialog = new Dialog(screen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.listalert, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // Full width combined with bottom gravity lays the list out along the lower edge of the
        // screen.
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        ListView dialogList = (ListView) dialog.findViewById(R.id.dialoglist);
        // The adapter gets the font paths list; the row order there must match the position table
        // in FontItemClickListener.
        PhotoCakeFontAdapter listadap = new PhotoCakeFontAdapter(screen, screen, R.layout.listtext, screen.fontPaths);

        dialogList.setAdapter(listadap);
        // The listener receives this dialog so that choosing a font can close it.
        dialogList.setOnItemClickListener(new FontItemClickListener(this, dialog));

        dialog.show();
    }
}
