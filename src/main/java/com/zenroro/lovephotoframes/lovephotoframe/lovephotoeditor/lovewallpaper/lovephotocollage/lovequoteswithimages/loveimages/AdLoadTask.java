/*
 * Loads ad data off the main thread, then shows the first ad on the launch screen. doInBackground
 * reads the JSON through Name_on_Cake_Launch, has the launch screen parse it into adItems, and
 * stores the first item as currentAd. It returns "hi" only when that item's local file exists, and
 * "nully" otherwise. onPostExecute runs on the main thread: it shows the ad views, sets the image
 * and attaches AdClickListener, or on "nully" starts a fresh task for the same screen.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.AdItem;

import java.io.File;

import org.json.JSONObject;

public class AdLoadTask extends AsyncTask<Void, Void, String> {
    final Name_on_Cake_Launch launch;
    Context context;
    JSONObject jsonObject = null;

    public AdLoadTask(Name_on_Cake_Launch launch, Context context) {
        this.launch = launch;
        this.context = context;
    }


    @Override
    protected String doInBackground(Void... params) {
        String status;

        // An empty string counts as no data and yields "nully".
        String data = Name_on_Cake_Launch.readAdsJson();
        if (data.length() > 0) {
            launch.parseAdData(data);

            if (launch.adItems.size() < 1) {
                status = "nully";
            } else {
                launch.currentAd = launch.adItems.get(0);
                // currentAd is already set at this point, even when the missing file turns the
                // status into "nully".
                if (new File(launch.currentAd.localUrl).exists()) {

                    status = "hi";
                } else {
                    status = "nully";
                }
            }

        } else {
            status = "nully";
        }

        return status;
    }


    @Override
    protected void onPostExecute(String result) {
        String imagePath;
        if (!result.equals("nully")) {
            launch.adContainer.setVisibility(View.VISIBLE);
            launch.adLabel.setVisibility(View.VISIBLE);
            launch.adImage.setVisibility(View.VISIBLE);
            launch.adPlaceholder.setVisibility(View.GONE);
            // After "hi" this file check is repeated on the main thread. The bundled drawable vfvf
            // is set first as a default, before the real path is applied.
            boolean imageExists = new File(launch.currentAd.localUrl).exists();
            if (imageExists) {
                launch.adImage.setImageDrawable(ContextCompat.getDrawable(launch, R.drawable.vfvf));

                // The local file path is preferred when it is non-empty; otherwise iconUrl is
                // used.
                if (launch.currentAd.localUrl != null && launch.currentAd.localUrl.length() != 0) {
                    imagePath = launch.currentAd.localUrl;
                } else {
                    imagePath = launch.currentAd.iconUrl;
                }


                // A path containing "http" shows the bundled drawable when isOffline is set;
                // otherwise it is parsed as a URI and loaded directly.
                if (imagePath.contains("http") && Name_on_Cake_Launch.isOffline) {
                    launch.adImage.setImageDrawable(ContextCompat.getDrawable(launch, R.drawable.vfvf));
                } else {

                    Uri imageUri = android.net.Uri.parse(imagePath);
                    launch.adImage.setImageURI(imageUri);
                }
                // The listener keeps this task so that it reads launch.currentAd at click time.
                launch.adImage.setOnClickListener(new AdClickListener(this));
            }

        } else {
            // The same screen is passed as both launch and context. Each "nully" result starts
            // another attempt that repeats the same read and file check.
            new AdLoadTask(
                    launch,
                    launch
            ).execute();
        }
    }
}
