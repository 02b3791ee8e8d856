/*
 * Shows a long toast saying that storage permission must be allowed in app settings, then
 * dismisses the given dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class PermissionDeniedToastListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;
    final Dialog dialog;

    PermissionDeniedToastListener(PhotoCakeFrameGreetingD screen, Dialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 gives the photo-access message. Any other value, such as the 1 set by
        // PhotoPermissionClickListener before sharing, gives the saving message.
        if (screen.permissionMode == 0) {
            Toast.makeText(screen.getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(screen.getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
