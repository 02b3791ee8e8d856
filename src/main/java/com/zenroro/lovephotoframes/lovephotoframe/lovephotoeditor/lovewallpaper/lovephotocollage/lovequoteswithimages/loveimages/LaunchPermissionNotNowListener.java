/*
 * Handles declining the launch screen's storage permission dialog: it may warn that images need
 * the permission, then closes the dialog held on Name_on_Cake_Launch.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

class LaunchPermissionNotNowListener implements View.OnClickListener {

    final Name_on_Cake_Launch activity;

    LaunchPermissionNotNowListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The toast shows only when permissionRequestType is 1; the dialog closes in every case.
        if (activity.permissionRequestType==1)
        {
            // Uses the application context, so the toast can outlive the dialog dismissed next.
            Toast.makeText(activity.getApplicationContext(), "Sorry.. Images cannot be retrieved," +
                    " please allow storage permission in app settings, to see images", Toast.LENGTH_LONG).show();
        }
        activity.permissionDialog.dismiss();
    }
}
