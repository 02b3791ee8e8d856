/*
 * Runs when a broadcast arrives. It reads preferences, creates four frame directories on external
 * storage and starts an UploadCheckTask. That task fills in serverUploadVal, uploadJson and
 * hasNewContent on this receiver in the background and may then call showNotification. The
 * receiver is the task's shared state, and context and preferences are set only in onReceive, so
 * isNetworkAvailable and showNotification depend on onReceive having run first. The stored
 * preference uploadval records the last server value already notified.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.customnotifications;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.Name_on_Cake_Launch;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class NotificationView extends BroadcastReceiver {

    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    NotificationManager notificationManager;
    boolean notificationEnabled;
    NotificationCompat.Builder builder;
    /**
     * Upload value that UploadCheckTask parses from the server file; it is 0 when that value is
     * empty.
     */
    int serverUploadVal=0;
    String uploadValUrl="http://frames-server.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt";
    Intent launchIntent;
    PendingIntent pendingIntent;
    String preferenceName = "loveromantic_preference";
    File externalStorage,doubleFramesDir,nameFramesDir,greetingsDir,singleFramesDir;
    /**
     * Last parsed server JSON; UploadCheckTask reuses it for the upload value and overwrites it on
     * each count check.
     */
    JSONObject uploadJson;
    /**
     * Set by UploadCheckTask when the server's frame counts differ from the local count; it stays
     * false if that check fails.
     */
    Boolean hasNewContent=false;



    /**
     * Returns the whole response joined without line breaks; on IOException the result is emptied,
     * so callers get an empty string rather than an error.
     */
    final String downloadText(final String urlString)
    {
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();
        try {

            urlConnection = (HttpURLConnection) new URL(urlString).openConnection();
            // Connecting and reading each give up after 10 seconds and land in the IOException
            // branch.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            in = new BufferedInputStream(urlConnection.getInputStream());
            reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so the lines are joined end to end.
                result.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Text read before the failure is discarded.
            if(result.length()>0)result.delete(0,result.length());
        }
        finally {
            // Cleanup runs on success and on failure: the connection is dropped and both streams
            // are closed, each close guarded on its own.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result.toString();
    }

    /**
     * Posts notification id 1, replacing any earlier one, then records uploadVal as seen so the
     * same server value does not count as new again.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void showNotification(final Context context,final int uploadVal) {

        builder = new NotificationCompat.Builder(context);
        // 1 is the value of NotificationCompat.PRIORITY_HIGH.
        int priority=1;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.temp_banner_ad);
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(),
                R.layout.custom_notification);

        launchIntent = new Intent(context, Name_on_Cake_Launch.class);
        // With request code 0 and no flags, a matching PendingIntent made earlier is reused.
        pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, 0);
        builder.setSmallIcon(R.mipmap.cake_icon);
        builder.setTicker("Love Romantic Photo Frames");
        int storedUploadVal=preferences.getInt("uploadval",0);
        // This compares the stored value with the field, not with the uploadVal argument. Equal
        // values get the "more frames" wording, and any difference, such as a higher server value,
        // gets the "added" wording.
        if(storedUploadVal==serverUploadVal)
        {
            builder.setContentTitle("" + context.getResources().getString(R.string.app_name));
            builder.setContentText("Beautiful New Love Photo Frames");
            notificationLayout.setTextViewText(R.id.title_noti,""+context.getResources().getString(R.string.app_name));
            notificationLayout.setTextViewText(R.id.des,"More New Love Photo Frames");
        }
        else
        {
            builder.setContentTitle("" + context.getResources().getString(R.string.app_name));
            builder.setContentText("New Love Photo Frames Added");
            notificationLayout.setTextViewText(R.id.title_noti,""+context.getResources().getString(R.string.app_name));
            notificationLayout.setTextViewText(R.id.des,"New Love Photo Frames Added.. Enjoy");
        }

        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setPriority(priority);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        // The custom RemoteViews layout carries the title and description set above, and the big
        // picture is the banner bitmap.
        builder.setContent(notificationLayout);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, builder.build());
        editor = preferences.edit();
        editor.putInt("uploadval",uploadVal);
        editor.apply();
    }
    /**
     * Uses the context stored by onReceive; returns true while the active network is connected or
     * connecting, and false when there is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    @Override
    public void onReceive(Context context, Intent intent) {
       this.context=context;
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // Defaults to enabled when the key is absent; updateNotification writes false after it
        // shows a notification.
        notificationEnabled = preferences.getBoolean("open_notification",true);
        externalStorage = Environment.getExternalStorageDirectory();
        // These are the four frame directories whose files UploadCheckTask counts; mkdirs creates
        // any that are missing.
        doubleFramesDir = new File(externalStorage.getAbsolutePath()+ "/LoveRomanticPhotoFrames/doubleframes/data/.frames/");
        nameFramesDir = new File(externalStorage.getAbsolutePath()+ "/LoveRomanticPhotoFrames/nameframes/data/.frames/");
        greetingsDir = new File(externalStorage.getAbsolutePath()+ "/LoveRomanticPhotoFrames/greetings/data/.frames/");
        singleFramesDir = new File(externalStorage.getAbsolutePath()+ "/LoveRomanticPhotoFrames/singleframes/data/.frames/");
        doubleFramesDir.mkdirs();
        nameFramesDir.mkdirs();
        greetingsDir.mkdirs();
        singleFramesDir.mkdirs();
        editor = preferences.edit();
        // alarmvalue is reset to false on every broadcast, whatever its action.
        editor.putBoolean("alarmvalue", false);
        editor.apply();
        // Only this action turns notifications back on, undoing the false written after a
        // notification was shown.
        if("com.example.alarm.ACTION".equals(intent.getAction()))
        {
            notificationEnabled=true;
            editor = preferences.edit();
            editor.putBoolean("open_notification",notificationEnabled);
            editor.apply();

        }
        // The network and file work runs off the main thread in the task, and the results land in
        // this receiver's fields.
        new UploadCheckTask(this,this.context).execute();
    }
}
