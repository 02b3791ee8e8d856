/*
 * Shows a six-slot exit screen of promoted apps built from the cached ads JSON file, and closes at
 * once with RESULT_OK when the screen cannot be filled. onCreate reads the file with readAdsJson
 * and parses up to six entries into ads with parseAds. It then checks that there are six entries
 * and that at least one icon file exists on disk. Each slot whose icon file exists is filled by
 * bindAdView, which sets the name, an icon from the saved path or remote URL, a click listener and
 * a tilt animation. The back key also ends the screen with RESULT_OK.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.Name_on_Cake_Launch;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends Activity {

    /**
     * Filled by parseAds during onCreate; onCreate needs six entries here.
     */
    ArrayList<AdItem> ads = new ArrayList<>();
    /**
     * Same location as AdLoader.adJsonPath, under the external storage root.
     */
    public static String adJsonPath = Environment.getExternalStorageDirectory() + "/" +
            ".Glauncher/ads" +
            "/ads.json";
    private RelativeLayout progressLayout;
    private Animation tiltAnimation;

    /**
     * Returns the file's lines joined without line breaks, or an empty string when the file is
     * missing or a read fails partway; onCreate treats an empty string as nothing to show.
     */
    public static String readAdsJson() {
        StringBuilder result = new StringBuilder();
        File adJson = new File(adJsonPath);
        if (adJson.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader =
                        new BufferedReader(new FileReader(adJson));
                String tempString;
                while ((tempString = bufferedReader.readLine()) != null) {
                    result.append(tempString);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (result.length() > 0) result.delete(0, result.length());
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * The placeholder drawable is set first, so the slot keeps it unless the code below replaces
     * it.
     */
    private void bindAdView(AdViewHolder ad1, AdItem ad2) {
        ad1.title.setText(ad2.appName);
        ad1.icon.setImageDrawable(
                ContextCompat.getDrawable(ExitActivity.this,
                        R.drawable.vfvf));
        String url = "";
        // A saved local path takes priority over the remote icon URL.
        if (ad2.localUrl != null && ad2.localUrl.length() != 0) {
            url = ad2.localUrl;
        } else {
            url = ad2.iconUrl;
        }
        // When the chosen address is a web URL and the device was last found offline, the
        // placeholder stays; anything else, such as a saved file path, is passed to setImageURI.
        if (url.contains("http") && Name_on_Cake_Launch.isOffline) {
            ad1.icon.setImageDrawable(
                    ContextCompat.getDrawable(ExitActivity.this,
                            R.drawable.vfvf));
        } else {
            Uri imgUri = Uri.parse(url);
            ad1.icon.setImageURI(imgUri);
        }
        ad1.icon.setOnClickListener(new AdClickListener(this, ad2));
        ad1.icon.startAnimation(tiltAnimation);
    }

    /**
     * Unlike AdLoader.parseAds, local_url is required here and the bannerad entry is ignored; a
     * missing key ends parsing and keeps the entries added so far. Up to six entries are appended
     * to whatever ads already holds.
     */
    private void parseAds(String json) {
        try {
            JSONObject jObject = new JSONObject(json);
            if (jObject != null && jObject != JSONObject.NULL) {
                JSONArray jArray = jObject.getJSONArray("data");
                if (jArray != null && jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObjAd = jArray.getJSONObject(i);
                        if (jObjAd != null && jObjAd != JSONObject.NULL && i < 6) {
                            AdItem adItem = new AdItem();
                            adItem.appLink = jObjAd.getString("app_link");
                            adItem.appName = jObjAd.getString("app_name");
                            adItem.localUrl = jObjAd.getString("local_url");
                            adItem.iconUrl = jObjAd.getString("app_icon");
                            adItem.packageName = adItem.appLink.substring(1 + "market://details?id"
                                    .length());
                            adItem.version = jObjAd.getInt("version");
                            ads.add(adItem);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    private void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The back key closes the screen with RESULT_OK, the same result used when there is nothing to
     * show.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_new);
        progressLayout =
                (RelativeLayout) findViewById(R.id.mainadprogress);
        tiltAnimation = AnimationUtils.loadAnimation(this, R.anim.tilt);
        // finish() does not stop onCreate, so an empty string still reaches the size check below,
        // which also closes the screen for an empty list.
        String strAds = readAdsJson();
        if (strAds.length() > 0) {
            parseAds(strAds);
        } else {
            setResult(RESULT_OK);
            finish();
        }
        // The layout has six fixed slots; fewer entries, including from an empty or unparsable
        // file, close the screen.
        if (ads.size() < 6) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Slot views are paired by index: imgId[i] and textId[i] show ads[i].
            int[] imgId = new int[]{
                    R.id.img1o, R.id.img2o, R.id.img3o, R.id.img4o, R.id.img5o, R.id.img6o
            };
            int[] textId = new int[]{
                    R.id.name1o, R.id.name2o, R.id.name3o, R.id.name4o, R.id.name5o, R.id.name6o
            };
            // The progress view is shown and hidden within this same onCreate call, before the
            // screen is first drawn.
            showProgress();
            int index = 0;
            boolean hasImage = false;
            // localUrl is never null here because this parseAds requires local_url. The screen
            // closes unless at least one saved icon file exists.
            for (index = 0; index < ads.size(); index++) {
                AdItem adItem = ads.get(index);
                File image = new File(adItem.localUrl);
                if (image.exists()) {
                    hasImage = true;
                }
            }
            if (!hasImage) {
                setResult(RESULT_OK);
                finish();
            }
            ImageView backButton =
                    (ImageView) findViewById(R.id.back_exit);
            ImageView closeButton =
                    (ImageView) findViewById(R.id.close_exit);
            backButton.setOnClickListener(new BackButtonListener(this));
            closeButton.setOnClickListener(new CloseButtonListener(this));
            // Only the first six entries are shown; a slot whose icon file is missing keeps the
            // layout's default views and gets no listener.
            for (index = 0; index < 6; index++) {
                AdViewHolder holder = new AdViewHolder(this);
                holder.icon =
                        (ImageView) findViewById(imgId[index]);
                holder.title =
                        (TextView) findViewById(textId[index]);
                AdItem adItem = ads.get(index);
                File image = new File(adItem.localUrl);
                if (image.exists()) {
                    bindAdView(holder, adItem);
                }
            }
            hideProgress();
        }
    }
}
