/*
 * Shows a short toast saying the image failed to load whenever its view is clicked, using the
 * adapter's activity for the application context.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class ErrorToastListener implements OnClickListener {
    final GridImageAdapter owner;

    ErrorToastListener(GridImageAdapter gridImageAdapter) {
        this.owner = gridImageAdapter;
    }

    @Override
    public void onClick(View view) {
        // The message ignores which view was clicked.
        Toast.makeText(this.owner.activity.getApplicationContext(), "Error in Loading Image", Toast.LENGTH_SHORT).show();
    }
}
