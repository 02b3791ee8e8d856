/*
 * Runs the screen where the user picks a two-photo frame. onCreate measures the screen, resolves
 * five hidden folders under external storage, then starts a local load task and a remote download
 * task with this activity. loadFileLists writes each bundled frame's PNG, icon JPEG, background
 * JPEG and two SVG raw resources into those folders whenever any one of the five is missing. It
 * then lists each folder, sorts it with that folder's comparator, and fills the matching path list
 * in reverse sorted order. The action-bar item opens a download screen with request code 444, and
 * its result prepends icon paths and may jump to Shapescollageactivity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class DoubleFrameSelection extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    GridView frameGrid;
    /**
     * Absolute icon JPEG paths filled by loadFileLists and prepended by onActivityResult. It is
     * only ever cleared in place, never replaced, and the same list object is handed out as
     * "icpathsmain" and "icpaths_n".
     */
    ArrayList iconPaths = new ArrayList();
    Bitmap defaultBitmap;
    ArrayList extraPaths = new ArrayList();
    DoubleFrameGridAdapter gridAdapter;
    /**
     * Screen size in pixels, read in onCreate; computePreviewSizes reads these, so they must be
     * set before it runs.
     */
    int screenWidth, screenHeight;

    /**
     * Set by computePreviewSizes; its three branches cover every width/height relation, so the -1
     * reset is always overwritten.
     */
    int previewHeight, previewWidth;

    int thumbWidth, thumbHeight;
    ArrayList selectedItems = null;
    ArrayList tempItems = null;
    RelativeLayout loadingLayout;

    /**
     * All five folders sit under the same data directory; hasAllCachedFiles rebuilds the same
     * paths from strings, so the two must stay in step.
     */
    File storageRoot, iconDir, framesDir,bgDir,svgFrameDir,svgFrame2Dir;
    ActionBar actionBar;

    JSONObject jsonData;
    SharedPreferences prefs;
    Dialog swipeDialog;

    Menu optionsMenu;

    // images
    int[] frameIds = {R.drawable.frame01, R.drawable.frame02, R.drawable.frame03,
            R.drawable.frame04, R.drawable.frame05, R.drawable.frame06,
            R.drawable.frame07,R.drawable.frame08,R.drawable.frame09,R.drawable.frame010,R.drawable.a_downloadmorecakesic};

    /**
     * Parallel to frameNames: index c of frameIds, iconIds, bgIds, svgRawIds and svgRawIds2 all
     * belong to frameNames[c]. All have eleven entries, and the last entry of each is the same
     * drawable.
     */
    int[] iconIds = {R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3,
            R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6,
            R.drawable.ic_7,R.drawable.ic_8,R.drawable.ic_9,R.drawable.ic_10,R.drawable.a_downloadmorecakesic};

    /**
     * Filled from the icon folder listing in sorted order, while iconPaths gets them reversed.
     */
    String fileNames[] = null;
    String filePaths[] = null;

    int bgIds[] = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3,
            R.drawable.bg4, R.drawable.bg5, R.drawable.bg6,
            R.drawable.bg7,R.drawable.bg8,R.drawable.bg9,R.drawable.bg10,R.drawable.a_downloadmorecakesic};

    /**
     * copyRawResource opens these through openRawResource and writes each as <frame name>.svg in
     * svgFrameDir.
     */
    int svgRawIds[] = {
            R.raw.svg1, R.raw.svg2, R.raw.svg3,
            R.raw.svg4, R.raw.svg5, R.raw.svg6,
            R.raw.svg7,R.raw.svg8,R.raw.svg9,R.raw.svg10,R.drawable.a_downloadmorecakesic

    };

    /**
     * Same role as svgRawIds, but written into svgFrame2Dir.
     */
    int[] svgRawIds2 = {
            R.raw.svg11, R.raw.svg21, R.raw.svg31,
            R.raw.svg41, R.raw.svg51, R.raw.svg61,
            R.raw.svg71,R.raw.svg81,R.raw.svg91,R.raw.svg101,R.drawable.a_downloadmorecakesic
    };

    /**
     * Streams a resource to the file path given in path, overwriting it, 1024 bytes at a time. The
     * loop ends when read returns 0 or -1. IOException propagates, and callers print it and carry
     * on.
     */
    private void copyRawResource(int resourceId, String path) throws IOException{
        FileOutputStream outputStream = new FileOutputStream(path);
        InputStream is = getResources().openRawResource(resourceId);
        byte[] buffer = new byte[1024];
        try {
            int bytesRead = 0;
            while ((bytesRead = is.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            is.close();
            outputStream.close();
        }
    }
    /**
     * Path lists for backgrounds, both SVG sets and frames. loadFileLists replaces each of them
     * with a new object before refilling it.
     */
    public ArrayList bgPaths = new ArrayList(),svgFrameList = new ArrayList(),svgFrame2List = new ArrayList(),framesList = new ArrayList();
    /**
     * Reads the whole response at url as one string, with lines joined without separators. Connect
     * and read each give up after 7000 ms.
     */
    String downloadText(String url){
        InputStream in = null;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        StringBuilder text = new StringBuilder();

        try
        {
            connection = (HttpURLConnection) (new URL(url).openConnection());
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(7000);
            in = new BufferedInputStream(connection.getInputStream());
            reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null)
            {
                text.append(line);
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
            // Partial text read before an IOException is discarded, so callers get either the full
            // body or an empty string, never a fragment.
            if (text.length() > 0) {
                text.delete(0, text.length());
            }

        }
        finally {
            // Disconnects first, then closes both readers; close failures are only printed and
            // never hide the returned text.
            if (connection != null)
            {
                connection.disconnect();
            }

            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return text.toString();
    }

    int newFrameCount = 0;

    /**
     * Base file name shared by all five cached files of a frame, e.g. "frame01" gives frame01.png,
     * frame01.jpg twice, and frame01.svg in both SVG folders.
     */
    String frameNames[] = {
            "frame01","frame02","frame03","frame04","frame05","frame06","frame07","frame08","frame09","frame010","a_downloadmorecakesic"
    };
    /**
     * These stay null if their folder was never a directory; loadFileLists checks for null before
     * copying them into the lists.
     */
    String[] framesPaths = null;
    String[] bgsPaths = null;
    String[] svgFramePaths = null;
    String[] svgFrame2Paths = null;

    /**
     * The dialog is built only while "show_dialog1" in the private "sipepref1" preferences is
     * true. It defaults to true, so a fresh install shows it. Nothing here clears the flag.
     */
    private void showSwipeDialog() {
        prefs = getSharedPreferences("sipepref1", Context.MODE_PRIVATE);
        if (prefs.getBoolean("show_dialog1", true)) {
            swipeDialog = new Dialog(this);
            swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            swipeDialog.setContentView(R.layout.swipe);
            // A transparent window background leaves only the swipe layout visible, without the
            // dialog frame.
            swipeDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            ImageView img = (ImageView) swipeDialog.findViewById(R.id.imagewww);

            // The tap listener receives this activity; the dialog is kept in swipeDialog so code
            // outside this method can reach it.
            img.setOnClickListener(new SwipeDialogClickListener(DoubleFrameSelection.this));

            swipeDialog.show();
        }
    }

    /**
     * Scales the bitmap to half the screen on its longer side, keeping its aspect ratio. Example:
     * screen 1080x1920, bitmap 600x900 (portrait) gives previewHeight 960 and previewWidth
     * 600/900*960 = 640.
     */
    public void computePreviewSizes(Bitmap frameBitmap) {
        int w = frameBitmap.getWidth();
        int h = frameBitmap.getHeight();

        previewWidth = -1;
        previewHeight = -1;

        // check to make sure we are within the 50 % of the view
        if (h > w) {
            // scale on height
            previewHeight = (screenHeight / 2);
            previewWidth = (int) ((float) w / (float) h * previewHeight);
        } else if (w > h) {
            // scale on width
            previewWidth = (screenWidth / 2);
            previewHeight = (int) ((float) h / (float) w * previewWidth);
        } else if (h == w) {
            // Square bitmaps use half the screen width for both sides, not the height as portrait
            // ones do.
            previewHeight = (screenWidth / 2);
            previewWidth = (screenWidth / 2);
        }

        thumbWidth = -1;
        thumbHeight = -1;

        // Thumb width is two-thirds of the screen with integer division: 1080 - 1080/3 = 720.
        // Height follows the aspect ratio, so the 600x900 bitmap gives 900/600*720 = 1080.
        thumbWidth = screenWidth - screenWidth / 3;
        // Casting to float before dividing keeps the ratio; integer division would truncate
        // 900/600 to 1.
        thumbHeight = (int) ((float) h / (float) w * thumbWidth);
    }

    /**
     * Writes the frame as PNG into framesDir, named by frameName, replacing any old copy. PNG
     * keeps the bitmap's alpha, unlike the JPEGs used for icons and backgrounds.
     */
    public void saveFramePng(Bitmap finalBitmap, String frameName) {
        try {
            framesDir.mkdirs();
            File file = new File(framesDir, frameName + ".png");
            if (file.exists())
                file.delete();

            try {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index the new file; the completion callback is empty, so
            // the scan result is ignored.
            MediaScannerConnection.scanFile(DoubleFrameSelection.this, new String[]{file.toString()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Treats a frame's five files as all-or-nothing. If any one is missing, it deletes the others
     * and returns false so loadFileLists rewrites the full set. Example: only the icon JPEG is
     * gone, so the PNG, background and both SVGs are deleted too.
     */
    public boolean hasAllCachedFiles(String frameName) {
        File frameFile = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/" + frameName + ".png");
        boolean hasFrame = frameFile.exists();

        File iconFile = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/" + frameName + ".jpg");
        boolean hasIcon = iconFile.exists();

        File bgFile = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/" + frameName + ".jpg");

        boolean hasBg = bgFile.exists();

        File svgFile = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/" + frameName + ".svg");

        boolean hasSvg = svgFile.exists();

        File svgFile2 = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/" + frameName + ".svg");

        boolean hasSvg2 = svgFile2.exists();


        if (hasFrame && hasIcon && hasSvg && hasSvg2 && hasBg)
            return true;
        else {
            // Deleting a file that does not exist just returns false, so this cleanup is harmless
            // for files that were never written.
            frameFile.delete();
            iconFile.delete();
            svgFile.delete();
            svgFile2.delete();
            bgFile.delete();

            return false;
        }
    }

    /**
     * Same pattern as saveFramePng, but writes a quality-90 JPEG into iconDir.
     */
    public void saveIconJpeg(Bitmap finalBitmap, String frameName) {
        try {

            iconDir.mkdirs();

            File file = new File(iconDir, frameName + ".jpg");
            if (file.exists())
                file.delete();

            try {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(DoubleFrameSelection.this, new String[]{file.toString()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Writes the background as a quality-90 JPEG into bgDir. loadFileLists passes the frame name,
     * so it matches the .bgs path checked by hasAllCachedFiles.
     */
    public void saveBgJpeg(Bitmap finalBitmap, String bgName) {
        try {

            bgDir.mkdirs();
            File file = new File(bgDir, bgName + ".jpg");
            if (file.exists())
                file.delete();

            try {
                FileOutputStream out = new FileOutputStream(file);
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaScannerConnection.scanFile(DoubleFrameSelection.this, new String[]{file.toString()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {

        }
    }
    /**
     * True while the active network is connected or still connecting; no active network gives
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * First copies any incomplete bundled frame sets to storage, then rebuilds every path list
     * from what is actually on disk. Files already in the folders, such as downloaded ones, are
     * therefore listed too.
     */
    public void loadFileLists() {
        try {
            // first setup the local frames
            for (int c = 0; c < frameNames.length; c++) {
                // Resources are decoded and written only for frames whose cached set is
                // incomplete, so later launches skip the decoding.
                if (hasAllCachedFiles(frameNames[c]) == false) {
                    Bitmap frameBitmap = BitmapFactory.decodeResource(getResources(), frameIds[c]);
                    saveFramePng(frameBitmap, frameNames[c]);
                    Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), iconIds[c]);
                    saveIconJpeg(iconBitmap, frameNames[c]);
                    Bitmap bgBitmap = BitmapFactory.decodeResource(getResources(), bgIds[c]);
                    saveBgJpeg(bgBitmap, frameNames[c]);
                    // Each SVG copy has its own catch, so a failure writing the first SVG still
                    // lets the second be attempted.
                    try{
                        svgFrameDir.mkdirs();
                        copyRawResource(svgRawIds[c], svgFrameDir.getAbsolutePath() + File.separator + frameNames[c] + ".svg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try{
                        svgFrame2Dir.mkdirs();
                        copyRawResource(svgRawIds2[c], svgFrame2Dir.getAbsolutePath() + File.separator + frameNames[c] + ".svg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            // Releases the id and name arrays once the copy pass ends. Any exception thrown in the
            // pass is printed by the catch below, and the listing that follows still runs.
            frameIds = null;
            iconIds = null;
            svgRawIds2 = null;
            bgIds = null;
            frameNames = null;

        } catch (Exception e) {
            System.out.println("...."+e);
        }


        // The SVG, background and frame lists are replaced with fresh objects. iconPaths is only
        // cleared in place, so anything holding that reference sees the refill.
        svgFrameList.removeAll(svgFrameList);
        svgFrameList.clear();
        svgFrameList = new ArrayList();
        svgFrame2List.removeAll(svgFrame2List);
        svgFrame2List.clear();
        svgFrame2List = new ArrayList();

        iconPaths.removeAll(iconPaths);
        iconPaths.clear();
        extraPaths.removeAll(extraPaths);
        extraPaths.clear();
        bgPaths.removeAll(bgPaths);
        bgPaths.clear();
        bgPaths = new ArrayList();
        extraPaths = new ArrayList();
        bgPaths = new ArrayList();
        framesList.removeAll(framesList);
        framesList.clear();
        framesList = new ArrayList();

        bgPaths = new ArrayList();

        // SVG Frame
        if (svgFrameDir.isDirectory()) {
            File[] files = svgFrameDir.listFiles();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new FileNameComparator4(this));
            }
            svgFramePaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                svgFramePaths[i] = files[i].getAbsolutePath();
            }
        }
        // If the folder was not a directory, this array keeps its previous value, or null if it
        // was never filled.
        if (svgFramePaths != null) {
            for (int i = svgFramePaths.length - 1; i >= 0; i--) {
                svgFrameList.add(svgFramePaths[i]);
            }
        }

        // SVG Frame 2
        if (svgFrame2Dir.isDirectory()) {
            File[] files = svgFrame2Dir.listFiles();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new SvgFrame2Comparator(this));
            }
            svgFrame2Paths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                svgFrame2Paths[i] = files[i].getAbsolutePath();
            }
        }
        if (svgFrame2Paths != null) {
            for (int i = svgFrame2Paths.length - 1; i >= 0; i--) {
                svgFrame2List.add(svgFrame2Paths[i]);
            }
        }

        // Backgrounds
        if (bgDir.isDirectory()) {
            File[] files = bgDir.listFiles();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new FileNameComparator5(this));
            }
            bgsPaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                bgsPaths[i] = files[i].getAbsolutePath();
            }
        }
        if (bgsPaths != null) {
            for (int i = bgsPaths.length - 1; i >= 0; i--) {
                bgPaths.add(bgsPaths[i]);
            }
        }
        if(framesDir.isDirectory ()){
            File[] files = framesDir.listFiles();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new DoubleFrameFileNameComparator(this));
            }
            framesPaths = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                framesPaths[i] = files[i].getAbsolutePath();

            }
        }
        if(framesPaths != null) {
            for (int i = framesPaths.length - 1; i >= 0; i--) {
                framesList.add(framesPaths[i]);
            }
        }
        // The icon folder also records bare file names in fileNames, in the same sorted order as
        // filePaths.
        if (iconDir.isDirectory()) {
            File[] files = iconDir.listFiles();
            if (files != null && files.length > 1) {
                Arrays.sort(files, new FrameFileNameComparator(this));
            }
            filePaths = new String[files.length];
            fileNames = new String[files.length];
            for (int i = 0; i < files.length; i++) {
                filePaths[i] = files[i].getAbsolutePath();
                fileNames[i] = files[i].getName();
                System.out.println("NNNNN..."+ filePaths[i]);
            }
        }
        if (filePaths != null) {
            for (int i = filePaths.length - 1; i >= 0; i--) {
                iconPaths.add(filePaths[i]);
            }
        }
    }


    /**
     * Only request 444 from the download screen is handled; other codes just go to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 444: {
                // When the menu exists, the download item is shown again. With a network the
                // remote task restarts; without one, the item's spinner is hidden and its badge
                // shows "!".
                if (optionsMenu != null) {
                    optionsMenu.findItem(R.id.action_settings).setVisible(true);
                    if (isNetworkAvailable()) {
                        new RemoteFrameDownloadTask(this).execute();
                    } else {
                        MenuItem downloadItem = optionsMenu.findItem(R.id.action_settings);
                        View actionView = downloadItem.getActionView();
                        ProgressBar progressBar = (ProgressBar) actionView.findViewById(R.id.networkprogress);
                        progressBar.setVisibility(View.INVISIBLE);
                        TextView badge = (TextView) actionView.findViewById(R.id.hotlist_hot);
                        badge.setVisibility(View.VISIBLE);
                        badge.setText("!");
                    }
                }
                // The returned paths are newest first; inserting each at index 0 from the end
                // keeps that order in front of the old icons. A grid refresh is posted each time,
                // and the grid scrolls to the top.
                if (data != null) {
                    ArrayList<String> paths = data.getStringArrayListExtra("downloadedphotoframepaths");
                    if (paths != null && paths.size() > 0) {
                        for (int i = paths.size() - 1; i >= 0; --i) {
                            iconPaths.add(0, paths.get(i));
                            frameGrid.post(new NotifyRefreshRunnable(this));
                            frameGrid.setSelection(0);
                        }

                    }
                    // When the result's "typeee" extra is "edit", the previewed frame's icon path
                    // and the whole list go to Shapescollageactivity, and this screen finishes.
                    String resultType =   data.getStringExtra("typeee");

                    if(resultType.equals ("edit")){

                        Intent intent = new Intent(getApplicationContext(), Shapescollageactivity.class);
                        // Both clearing flags are set so the collage screen opens without this
                        // selection screen behind it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("icpathvalll", data.getStringExtra("icpathvalll"));
                        intent.putStringArrayListExtra("icpaths_n", iconPaths);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
                        finish();

                    }

                }

                break;
            }
        }

    }

    /**
     * Adds nothing to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters here: the screen size and folders are set before the load tasks start, since
     * loadFileLists and computePreviewSizes read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainframes);

        // The interstitial calls run only when the pending flag and show count agree: not pending
        // with a count of zero, or pending with a count above zero.
        if((Name_on_Cake_Launch.adFlag == false && Name_on_Cake_Launch.adCount == 0) ||
                (Name_on_Cake_Launch.adFlag == true && Name_on_Cake_Launch.adCount > 0)) {
            if (Name_on_Cake_Launch.interstitialAd != null) {
                if (Name_on_Cake_Launch.interstitialAd.isLoaded()) {
                    Name_on_Cake_Launch.interstitialAd.show();
                }
            }
        }

        // Action Bar
        actionBar = getSupportActionBar();
        // Any exception during action-bar setup is ignored, so the screen still opens without it.
        try {
            if (actionBar != null) {
                actionBar.setIcon(R.mipmap.cake_icon);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {

        }

        // The banner request is always made, but the view is GONE when offline, so it takes no
        // layout space.
        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6B979C45D6FAE0368F6A518A8A6A1336").build());
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }


        // grid for the Frame Selection
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Full display metrics in pixels; both values feed computePreviewSizes.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        loadingLayout = (RelativeLayout) findViewById(R.id.loadimags);

        frameGrid = (GridView) findViewById(R.id.oneframe);

        // locate the Storage Root
        storageRoot = android.os.Environment.getExternalStorageDirectory();

        // Icons Dir
        iconDir = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/");

        // Frames Dir
        framesDir = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/");

        // Bgs Dir
        bgDir = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/");

        // SVG Dir
        svgFrameDir = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/");

        // SVG Dir2
        svgFrame2Dir = new File(storageRoot.getAbsolutePath()
                + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/");


        // Decoded once here and kept for the activity's lifetime.
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga_3o6_ab_5o9_bc_0_cd_0_de_1o9_ef_1o6_fg_0_gh_0_hi_300_ij_120_jk_f0fe11_k2);

        showSwipeDialog();

        // Start empty on each creation, replacing the null defaults.
        selectedItems = new ArrayList();
        tempItems = new ArrayList();

        // Both tasks receive this activity and are started one after the other on each creation.
        new LocalFrameLoadTask(this).execute(new String[0]);
        new RemoteFrameDownloadTask(this).execute();
    }

    /**
     * Keeps the menu in optionsMenu so onActivityResult can reach the download item. It then shows
     * that item's badge and attaches a click listener to its action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        optionsMenu = menu;

        MenuItem downloadItem = menu.findItem(R.id.action_settings);
        View actionView = downloadItem.getActionView();
        TextView badge = (TextView) actionView.findViewById(R.id.hotlist_hot);
        badge.setVisibility(View.VISIBLE);

        // The listener is built with the action view and a label; no reference to it is kept here.
        new DoubleFrameDownloadClickListener(
                DoubleFrameSelection.this, actionView, "Download New Frames");

        // Uses reflection to turn on overflow menu icons when the menu's class is MenuBuilder. A
        // missing method is ignored, but any other reflection failure is rethrown as
        // RuntimeException.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                Method m = menu.getClass().getDeclaredMethod(
                        "setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The download item opens doubleframedownloadscreen for request 444 and passes the current
     * iconPaths; the reply is handled in onActivityResult. The super result is returned for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent frameIntent = new Intent(DoubleFrameSelection.this, doubleframedownloadscreen.class);
                frameIntent.putStringArrayListExtra("icpathsmain", iconPaths);
                startActivityForResult(frameIntent, 444);
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
