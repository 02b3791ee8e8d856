/*
 * Starts a save: it hides the controls and both scroll strips, records pending action 1, then
 * shares the image if both storage permissions are granted or shows the permission dialog if not.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;

class PermissionCheckListener implements OnClickListener {
    final Grettings owner;

    PermissionCheckListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        boolean hasStoragePermission;
        this.owner.hideAllControls();
        this.owner.topScroll.setVisibility(View.INVISIBLE);
        this.owner.bottomScroll.setVisibility(View.INVISIBLE);
        // Set before the check so that, if permission is refused, the denied listener shows the
        // save message rather than the photo-access one.
        this.owner.pendingAction = 1;
        // Both read and write access are required before saving.
        if (ActivityCompat.checkSelfPermission(this.owner, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = true;
        } else {
            hasStoragePermission = false;
        }
        // A missing write grant overrides a read grant; for example read granted with write denied
        // leaves the flag false.
        if (ActivityCompat.checkSelfPermission(this.owner, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            hasStoragePermission = false;
        }
        if (hasStoragePermission) {
            this.owner.shareImage();
        } else {
            this.owner.showPermissionDialog();
        }
    }
}
