/*
 * Activity that shows a grid of downloadable photo frames, downloads them and then lets the user
 * pick a gallery photo for a chosen frame. onCreate builds the per-frame lists, reads the screen
 * size and starts LoadFramesTask2. downloadFrame hands a tile's views to FrameDownloadTask on a
 * new thread, and updateDownloadProgress writes progress back into the tile and the lists. Picking
 * a photo goes through the storage permission request, the gallery picker and onActivityResult,
 * which opens PhotoCakeFrameGreetingD. Leaving returns the downloaded frame paths with result code
 * 444, but only while no download is marked as running.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class singleframedownloadscreen extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    ActionBar actionBar;
    JSONObject framesJson;
    RelativeLayout progressView;
    GridView framesListView;
    FrameGridAdapter2 frameAdapter;

    /**
     * Per-frame lists indexed by grid position; the set calls on downloadingFlags and
     * downloadProgress need an entry at that index to exist already, or they throw
     * IndexOutOfBoundsException.
     */
    ArrayList iconUrls;
    ArrayList frameUrls;
    ArrayList frameFileNames;
    ArrayList installedFlags;
    ArrayList downloadingFlags;
    ArrayList downloadProgress;
    ArrayList savedFramePaths;
    ArrayList savedFrameNames;
    ArrayList downloadedPhotoFramePaths;
    /**
     * Replaced in onCreate by the intent's list, which is null when the caller sent no such extra.
     */
    ArrayList iconPaths = new ArrayList();

    /**
     * Thumbnail size in pixels, set by computeSizes from the screen size.
     */
    int frameWidth;
    int frameHeight;
    int screenHeight;
    int screenWidth;
    /**
     * Grid position whose frame file is sent on once a photo has been picked.
     */
    int selectedPosition;

    File storageRoot;
    File framesFolder;
    Dialog infoDialog;
    SharedPreferences prefs;
    Bitmap background;

    /**
     * Set when a download starts; while it is true, returnDownloads refuses to close the screen.
     */
    boolean downloadInProgress = false;

    /**
     * Makes the tile's download button and bar visible, then stores the new progress value both in
     * the bar and at index in downloadProgress. A value of 0 only reveals the views and leaves the
     * bar and the stored value as they were.
     */
    final void updateDownloadProgress(View mainArea, int progress, int index)
    {
        ((Button)mainArea.findViewById(R.id.downloading_status)).setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar)mainArea.findViewById(R.id.downloadprogressbar);
        progressBar.setVisibility(View.VISIBLE);
        if (progress != 0){
            progressBar.setProgress(progress);
            downloadProgress.set(index, progress);
        }
    }

    // returns the text at the url, or "error" when it cannot be read
    static String fetchContent(singleframedownloadscreen screen, String url){
        HttpURLConnection downloadConn = null;
        BufferedReader downloadReader = null;
        StringBuilder downloadBuilder = new StringBuilder();
        try {
            downloadConn = (HttpURLConnection)new URL(url).openConnection();
            // Both timeouts are 7000 ms, i.e. 7 seconds each; the read timeout bounds each
            // blocking read, not the whole transfer.
            downloadConn.setConnectTimeout(7000);
            downloadConn.setReadTimeout(7000);
            downloadReader = new BufferedReader(new InputStreamReader(new BufferedInputStream(downloadConn.getInputStream())));
            String downloadString;
            // readLine strips line endings, so the lines are joined with nothing between them: a
            // body with the lines a and b yields ab.
            while ((downloadString=downloadReader.readLine()) != null){
                downloadBuilder.append(downloadString);
            }
        }
        catch (IOException downloadEx) {
            downloadEx.printStackTrace();
            return "error";
        }
        finally {
            // The finally block runs after both the normal path and the early return, so the
            // connection and the reader are released either way.
            if (downloadConn != null) downloadConn.disconnect();
            if (downloadReader != null) {
                try { downloadReader.close(); } catch (IOException downloadEx3) { downloadEx3.printStackTrace(); }
            }
        }
        return downloadBuilder.toString();
    }

    private void showSwipeDialog()
    {
        prefs = getSharedPreferences("sipepref1", Context.MODE_PRIVATE);
        // The hint shows while show_dialog1 in the sipepref1 preferences is true, which is the
        // default until false is stored.
        if(prefs.getBoolean("show_dialog1", true)) {
            infoDialog = new Dialog(this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.swipe);
            // Zero dim and a transparent window background leave only the layout itself drawn over
            // the screen.
            infoDialog.getWindow().setDimAmount(0f);
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            ((ImageView) infoDialog.findViewById(R.id.imagewww)).setOnClickListener(new DontShowAgainListener3(this));
            infoDialog.show();
        }
    }

    // fits a thumbnail into half the screen along the background's longer side
    public void computeSizes(Bitmap back)
    {
        int backHeight = back.getHeight();
        int backWidth = back.getWidth();
        // Portrait background: the height is half the screen height and the width keeps the aspect
        // ratio, so a 1080x1920 screen and a 600x900 background give 960 high and (600/900)*960 =
        // 640 wide.
        if (backHeight > backWidth)
        {
            frameHeight = screenHeight / 2;
            frameWidth = (int) ((((float) backWidth) / backHeight) * frameHeight);
        }
        else if (backWidth > backHeight)
        {
            frameWidth = screenWidth / 2;
            frameHeight = (int) ((((float) backHeight) / backWidth) * frameWidth);
        }
        else
        {
            // Square background: both sides are half the screen width, e.g. 540x540 on a 1080-wide
            // screen.
            frameHeight = screenWidth / 2;
            frameWidth = screenWidth / 2;
        }
    }

    // lists the saved frames, newest first, and sizes the thumbnails
    public void loadSavedFrames(File folder)
    {
        // Clearing first makes repeated calls rebuild the lists rather than append duplicates.
        savedFramePaths.clear();
        savedFrameNames.clear();
        // listFiles gives null when the folder is missing or not a directory; the lists then stay
        // empty.
        File[] files = folder.listFiles();
        if (files != null)
        {
            // Files sort by their path names, and the loop walks backwards, so names come out in
            // descending order: a.png, c.png, b.png becomes c.png, b.png, a.png.
            Arrays.sort(files);
            for (int i = files.length - 1; i >= 0; i--)
            {
                savedFramePaths.add(files[i].getAbsolutePath());
                savedFrameNames.add(files[i].getName());
            }
        }
        // Needs background to be decoded already, as onCreate does.
        computeSizes(background);
    }

    public void downloadFrame(View mainArea, int downloadPosition){
        // The flags are set before the thread starts, so the screen refuses to close from this
        // moment on.
        downloadingFlags.set(downloadPosition, true);
        downloadInProgress = true;
        ProgressBar progressBar = (ProgressBar)mainArea.findViewById(R.id.downloadprogressbar);
        TextView downloadTitle = (TextView)mainArea.findViewById(R.id.downloadstatus);
        downloadTitle.setText("Downloading...");
        ImageView icon = (ImageView)mainArea.findViewById(R.id.btnok);
        Button downloadButton = (Button)mainArea.findViewById(R.id.downloading_status);
        downloadButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The tile's views go to FrameDownloadTask so the worker can report into that tile; the
        // transfer runs off the main thread.
        new Thread(new FrameDownloadTask(this, downloadPosition, mainArea, downloadTitle, downloadButton, progressBar, icon)).start();
    }

    public boolean isFrameSaved(String filename)
    {
        // Builds the same .frames folder path as onCreate and adds .png, so the name rose checks
        // .frames/rose.png.
        return new File(storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/" + filename + ".png").exists();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives false; a connection still being set up counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    final void showStoragePermissionDialog()
    {
        // Android asks for a rationale only after an earlier refusal without "don't ask again", so
        // the custom dialog appears then and its buttons decide what follows; otherwise the system
        // prompt comes at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            ((TextView) dialog.findViewById(R.id.dialogtext)).setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            ((TextView) dialog.findViewById(R.id.notnow)).setOnClickListener(new PhotoAccessDeniedListener(this, dialog));
            ((TextView) dialog.findViewById(R.id.continue1)).setOnClickListener(new StoragePermissionListener(this, dialog));
            dialog.show();
        } else {
            // Request code 0 is the one onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Request code 1 brings the picked image back to onActivityResult.
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            Toast.makeText(getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and the data are checked: a cancelled pick normally returns null
        // data and does nothing.
        if (requestCode == 1 && data != null) {
            // The decoded photo is left in a static field of SingleFrameSelection for the next
            // screen to use, rather than put in the intent.
            SingleFrameSelection.selectedImage = SingleFrameSelection.decodePickedImage(this, data.getData());
            Intent intent = new Intent(this, PhotoCakeFrameGreetingD.class);
            // Unlike isFrameSaved, no .png is added: the name stored at selectedPosition is used
            // as it is.
            intent.putExtra("photocake_imagepathval_n", storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/" + frameFileNames.get(selectedPosition));
            intent.putStringArrayListExtra("photocake_paths_n", savedFramePaths);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        }
    }

    private void returnDownloads() {
        // While a download is marked as running, the screen stays open and shows a toast instead.
        if (!downloadInProgress) {
            Intent intent = new Intent();
            intent.putExtra("typeee", "back");
            intent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPhotoFramePaths);
            // The opener receives code 444, with typeee set to back and the list of downloaded
            // paths.
            setResult(444, intent);
            finish();
            // The fade is applied after finish so that it covers this screen's exit.
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } else {
            Toast.makeText(getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the default finish is replaced and back also waits for
        // downloads.
        returnDownloads();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greetingsdownloadscreen);
        actionBar = getSupportActionBar();
        // Any failure while setting up the up arrow is swallowed, and the screen carries on
        // without it.
        try {
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        } catch(Exception e) { }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen size is read early because computeSizes depends on these two values.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        iconPaths = getIntent().getStringArrayListExtra("icpathsmain");
        progressView = (RelativeLayout) findViewById(R.id.loadimags);
        AdView adView = (AdView) findViewById(R.id.adView);
        // The emulator is registered as a test device, so it receives test ads.
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build());
        // The network is checked once here; the ad view's visibility is not updated when the
        // connection changes later.
        adView.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
        framesListView = (GridView) findViewById(R.id.downloadframesgrid);
        storageRoot = Environment.getExternalStorageDirectory();
        // The same folder path is built again in isFrameSaved and onActivityResult.
        framesFolder = new File(storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/");
        // Full-size decode of the bundled background, used only for its width and height in
        // computeSizes.
        background = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        showSwipeDialog();
        // The lists are created before LoadFramesTask2 starts, so they exist by the time it runs.
        iconUrls = new ArrayList();
        frameUrls = new ArrayList();
        frameFileNames = new ArrayList();
        installedFlags = new ArrayList();
        downloadingFlags = new ArrayList();
        downloadProgress = new ArrayList();
        savedFramePaths = new ArrayList();
        savedFrameNames = new ArrayList();
        downloadedPhotoFramePaths = new ArrayList();
        new LoadFramesTask2(this).execute(new String[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, and the base result is still returned.
        if (item.getItemId() == android.R.id.home) {
            returnDownloads();
        }
        return super.onOptionsItemSelected(item);
    }
}
