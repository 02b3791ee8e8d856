/*
 * Asks for storage read and write permissions at runtime on Android 6.0 (API 23) and later, and
 * requests nothing on older versions. initPermissions stores the app name. It requests both
 * permissions together when either is missing and this is either the first run or a run where the
 * system says a rationale should be shown. A "first_time" flag in the default shared preferences
 * marks the first run and is cleared after it on API 23 and later.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.permission;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionHelper {

    private static boolean needsRuntimePermission = false;
    private static ArrayList<PermissionType> pendingPermissions;
    private static String appName;
    private static String rationaleMessage = "To Use Your Photos in this App, allow " + appName + " to Access Storage";

    private static void updateRationaleMessage() {
        rationaleMessage = "To Get Photos from your device, allow " + appName + " to Access photos";
    }

    public static void initPermissions(Activity activity, String appname) {
        appName = appname;
        updateRationaleMessage();
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
        // Defaults to true, so a fresh install counts as the first run.
        boolean firstTime = shared.getBoolean("first_time", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            needsRuntimePermission = true;
        } else {
            needsRuntimePermission = false;
        }
        pendingPermissions = new ArrayList<>();
        if (needsRuntimePermission) {
            boolean needsPermission = false;
            // If either permission is missing, both are requested.
            if ((ActivityCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                    || (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
                // On the first run the request is always made. After that it is made only while
                // the system advises a rationale, so once it stops advising one, such as after the
                // user chose not to be asked again, no request is made.
                if (firstTime) {
                    needsPermission = true;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")
                        || (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                    needsPermission = true;
                }
                if (needsPermission) {
                    pendingPermissions.add(PermissionType.READ);
                    pendingPermissions.add(PermissionType.WRITE);
                }
            }
            if (pendingPermissions.size() > 0) requestPermissions(activity, pendingPermissions);
            // Cleared only after the request has been sent, so the first launch always reaches the
            // unconditional request.
            if (firstTime) {
                shared.edit().putBoolean("first_time", false).apply();
            }
        }
    }

    /**
     * Maps each pending type to its permission string in list order and requests all of them in
     * one call; an empty list sends nothing.
     */
    private static void requestPermissions(Activity activity, ArrayList<PermissionType> pending) {
        if (pending.size() > 0) {
            String[] toRequest = new String[pending.size()];
            for (int i = 0; i < toRequest.length; i++) {
                PermissionType type = pending.get(i);
                if (type == PermissionType.READ) {
                    toRequest[i] = "android.permission.READ_EXTERNAL_STORAGE";
                } else if (type == PermissionType.WRITE) {
                    toRequest[i] = "android.permission.WRITE_EXTERNAL_STORAGE";
                }

            }
            // The result arrives in the activity's onRequestPermissionsResult with request code
            // 34.
            ActivityCompat.requestPermissions(activity, toRequest, 34);
        }
    }
}
