/*
 * Shows a short "Error in Loading Image" toast through the selection screen's application context;
 * DoubleFrameGridAdapter attaches one to each cell's warning icon.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

class ErrorToastClickListener implements View.OnClickListener {
    final DoubleFrameGridAdapter adapter;

    ErrorToastClickListener(DoubleFrameGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.selection.getApplicationContext(), "Error in Loading Image", Toast.LENGTH_SHORT).show();
    }
}
