/*
 * On click, records creation mode 2 in shared static state and opens CreationDisplay with a
 * sideways layout animation when both storage permissions are granted; otherwise it asks the
 * gallery to request them.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CreationSlideOpenListener implements View.OnClickListener {

    final SavedGallery gallery;

    CreationSlideOpenListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
        // Set before the permission check, so the mode is already 2 even when the screen does not
        // open.
        PhotoPickState.creationType = 2;
        // Both permissions must be granted; if either is missing, the request path runs.
        if ((ActivityCompat.checkSelfPermission(this.gallery, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(this.gallery, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this.gallery.getApplicationContext(), CreationDisplay.class);
            this.gallery.startActivity(intent);
            // Called right after startActivity so this transition uses the layout animations
            // instead of the fades used by the other creation modes.
            this.gallery.overridePendingTransition(R.anim.layout_left, R.anim.layout_right);
            return;
        }
        this.gallery.requestStoragePermissions();
    }
}
