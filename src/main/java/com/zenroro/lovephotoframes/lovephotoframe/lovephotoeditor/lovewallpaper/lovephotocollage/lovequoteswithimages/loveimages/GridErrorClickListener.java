/*
 * Click handler for a grid cell's warning icon that shows a short "Error in Loading Image" toast
 * through the application context of the adapter's activity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

class GridErrorClickListener implements View.OnClickListener {


    final ImageGridAdapter adapter;

    GridErrorClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

        Toast toast = Toast.makeText(adapter.activity.getApplicationContext(),
                "Error in Loading Image", Toast.LENGTH_SHORT);

        toast.show();

    }
}
