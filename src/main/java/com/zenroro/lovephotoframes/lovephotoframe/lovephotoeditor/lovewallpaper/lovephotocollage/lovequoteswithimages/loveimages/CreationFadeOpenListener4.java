/*
 * On click, records creation mode 4 and opens CreationDisplay with a fade when both storage read
 * and write permissions are granted; otherwise it asks the gallery to request them.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class CreationFadeOpenListener4 implements View.OnClickListener {

    final SavedGallery gallery;

    CreationFadeOpenListener4(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
        // PhotoPickState.creationType is static, so the most recently opened listener decides
        // which mode CreationDisplay sees.
        PhotoPickState.creationType = 4;
        // Both permissions must be granted; if either is missing, the request path runs, even when
        // the other permission is held.
        if ((ActivityCompat.checkSelfPermission(this.gallery, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) && ActivityCompat.checkSelfPermission(this.gallery, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this.gallery.getApplicationContext(), CreationDisplay.class);
            this.gallery.startActivity(intent);
            // Called right after startActivity so the fade applies to this transition rather than
            // to a later one.
            this.gallery.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            return;
        }
        // The mode set above stays 4 here, so a later open without another click still sees it.
        this.gallery.requestStoragePermissions();
    }
}
