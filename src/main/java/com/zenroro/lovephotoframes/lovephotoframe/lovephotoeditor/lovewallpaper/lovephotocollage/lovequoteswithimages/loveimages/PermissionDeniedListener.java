/*
 * Handles the decline button of the permission dialog: shows a long toast whose text depends on
 * the owner's pending action, then closes the dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class PermissionDeniedListener implements OnClickListener {
    final Dialog dialog;
    final Grettings owner;

    PermissionDeniedListener(Grettings grettings, Dialog dialog) {
        this.owner = grettings;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Pending action 0 selects the photo-access message; any other value, such as the 1 set
        // before saving, selects the save message.
        if (this.owner.pendingAction == 0) {
            Toast.makeText(this.owner.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.owner.getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        }
        this.dialog.dismiss();
    }
}
