/*
 * Asks the system for read and write storage permission together when clicked, then closes the
 * explanatory dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.View.OnClickListener;

class PermissionRequestListener implements OnClickListener {
    final Dialog dialog;
    final Grettings owner;

    PermissionRequestListener(Grettings grettings, Dialog dialog) {
        this.owner = grettings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Request code 0 is the code the activity's permission result callback receives for this
        // request.
        ActivityCompat.requestPermissions(this.owner, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
        this.dialog.dismiss();
    }
}
