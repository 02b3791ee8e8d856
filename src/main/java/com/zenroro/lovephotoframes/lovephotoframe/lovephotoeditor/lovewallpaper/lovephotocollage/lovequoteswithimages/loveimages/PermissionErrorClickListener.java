package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

class PermissionErrorClickListener implements View.OnClickListener {
    final CreationDisplay display;

    PermissionErrorClickListener(CreationDisplay creationDisplay) {
        this.display = creationDisplay;
    }

    @Override
    public void onClick(View view) {
        // The toast uses the application context and is shown before the permission dialog is
        // dismissed.
        Toast.makeText(this.display.getApplicationContext(), "Sorry.. Images cannot be retrieved, please allow storage permission in app settings, to see images", Toast.LENGTH_LONG).show();
        this.display.permissionDialog.dismiss();
    }
}
