package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

/**
 * Handles refusal in the permission dialog: shows a long toast and closes the dialog without
 * requesting anything.
 */
class StoragePermissionToastListener implements View.OnClickListener {

    final SavedGallery gallery;

    StoragePermissionToastListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
        Toast.makeText(this.gallery.getApplicationContext(), "Sorry.. Images cannot be retrieved, please allow storage permission in app settings, to see images", Toast.LENGTH_LONG).show();
        this.gallery.permissionDialog.dismiss();
    }
}
