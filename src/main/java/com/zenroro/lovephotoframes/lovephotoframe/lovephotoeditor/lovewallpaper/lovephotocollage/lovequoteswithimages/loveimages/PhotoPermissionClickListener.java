/*
 * On click, hides the top and bottom scroll areas, calls matrixListener.update and marks the
 * request as a save with permissionMode 1. It then either asks for storage permission or, when
 * both permissions are held, updates again and shares the image.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PhotoPermissionClickListener implements View.OnClickListener {
    final PhotoCakeFrameGreetingD screen;

    PhotoPermissionClickListener(PhotoCakeFrameGreetingD screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.topScroll.setVisibility(View.INVISIBLE);
        screen.bottomScroll.setVisibility(View.INVISIBLE);
        screen.matrixListener.update();
        // This must be set before the permission request so that a later denial toast picks the
        // saving message.
        screen.permissionMode = 1;
        // A missing read or write permission routes to requestStoragePermission. shareImage runs
        // only when both are granted.
        if (ActivityCompat.checkSelfPermission(screen, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            screen.requestStoragePermission();
        } else {
            screen.matrixListener.update();
            screen.shareImage();
        }
    }
}
