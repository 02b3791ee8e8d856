/*
 * Shows a grid of single frames and sends the chosen frame, together with a gallery photo, to
 * PhotoCakeFrameGreetingD. On start, bundled frame drawables that are missing are written as png
 * files into a hidden folder on external storage, and that folder is listed into framePathList,
 * newest first. Once storage permission is granted while pendingAction is 1, a gallery pick starts
 * with request code 1; its result is decoded into the static selectedImage before the next screen
 * opens with the path at selectedIndex. The menu badge opens singleframedownloadscreen with code
 * 444, and the frame paths it returns go to the front of the list.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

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

public class SingleFrameSelection extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

    /**
     * Set from each gallery pick in onActivityResult; because it is static, it is shared by every
     * instance and outlives this activity.
     */
    static Bitmap selectedImage;
    /**
     * Index into framePathList of the frame sent with the next picked photo; it must be within the
     * list when the pick returns.
     */
    static int selectedIndex;
    /**
     * Checked after a storage grant; only 1 starts a gallery pick.
     */
    int pendingAction;
    SharedPreferences preferences;
    ActionBar actionBar;
    GridView frameGrid;
    FrameGridAdapter3 frameAdapter;
    File externalStorageDir;
    /**
     * Folder whose name starts with a dot, under external storage, holding bundled and downloaded
     * frames as png files.
     */
    File framesDir;
    Bitmap defaultFrame;
    /**
     * frameWidth and frameHeight come from computePreviewSizes and are -1 only while it runs.
     */
    int frameWidth;
    int frameHeight;
    int screenWidth;
    int screenHeight;
    /**
     * Null until onCreateOptionsMenu runs; code that updates the badge checks it first.
     */
    Menu optionsMenu;
    Dialog infoDialog;
    RelativeLayout loadingLayout;
    int loadCount;
    /**
     * frameResIds and frameNames are parallel: frameNames[i] is the file name for drawable
     * frameResIds[i]. loadFrames sets both to null after copying.
     */
    int frameResIds[];
    String frameNames[];
    /**
     * Absolute paths of the folder's files in sorted order, filled by loadFrames.
     */
    String framePaths[];
    /**
     * framePaths in reverse order; this list is passed to PhotoCakeFrameGreetingD and
     * singleframedownloadscreen, and downloaded frames are inserted at its front.
     */
    ArrayList framePathList;
    JSONObject frameConfig;

    public SingleFrameSelection()
    {
        // Eleven entries: ten cake frames and the download-more tile, which is saved to the folder
        // like any frame.
        frameResIds = (new int[] {
            R.drawable.cakeframe1, R.drawable.cakeframe2, R.drawable.cakeframe3, R.drawable.cakeframe4, R.drawable.cakeframe5, R.drawable.cakeframe6, R.drawable.cakeframe7, R.drawable.cakeframe8, R.drawable.cakeframe9, R.drawable.cakeframe10, R.drawable.a_downloadmorecakesic
        });
        frameNames = (new String[] {
            "cakeframe1", "cakeframe2", "cakeframe3", "cakeframe4", "cakeframe5", "cakeframe6", "cakeframe7", "cakeframe8", "cakeframe9", "cakeframe10", "a_downloadmorecakesic"
        });
        framePaths = null;
        framePathList = new ArrayList();
    }

    // returns the text at the url, or "error" when it cannot be read
    String readUrlText(String passedURL)
    {
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        BufferedReader in = null;
        StringBuilder total = new StringBuilder();
        try {
            URL url = new URL(passedURL);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 7000 ms; a timeout is an IOException and so
            // yields "error".
            httpUrlConnection.setConnectTimeout(7000);
            httpUrlConnection.setReadTimeout(7000);
            inputStream = new BufferedInputStream(httpUrlConnection.getInputStream());
            in = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined without their line breaks, so multi-line text comes back as one
                // line.
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still runs before this return, closing the connection and streams.
            return "error";
        } finally {
            if (httpUrlConnection != null) httpUrlConnection.disconnect();
            if (inputStream != null){
                    try { inputStream.close(); } catch (IOException e) { e.printStackTrace();  }
            }
            if (in != null){
                    try { in.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        return total.toString();
    }

    /**
     * Shows the swipe hint unless "show_dialog1" in "sipepref1" is false. It also assigns
     * preferences, which SingleDontShowListener writes through, so it must run before that
     * listener can fire.
     */
    private void showSwipeDialog()
    {
        preferences = getSharedPreferences("sipepref1", MODE_PRIVATE);
        if(preferences.getBoolean("show_dialog1", true))
        {
            infoDialog = new Dialog(this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.swipe);
            // Fully transparent window background, so only the layout's own drawing shows.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            ((ImageView)infoDialog.findViewById(R.id.imagewww)).setOnClickListener(new SingleDontShowListener(this));
            infoDialog.show();
        }
    }

    /**
     * Fits the bitmap to half the screen along its longer side and keeps its aspect ratio. For
     * example, 600x900 on a 1920-high screen gives height 960 and width (600/900)*960 = 640. A
     * square uses half the screen width for both sides.
     */
    public void computePreviewSizes(Bitmap bitmap)
    {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        frameWidth = -1;
        frameHeight = -1;
        if(h > w)
        {
            frameHeight = screenHeight / 2;
            frameWidth = (int)(((float)w / (float)h) * (float)frameHeight);
        }
        else
        if(w > h)
        {
            frameWidth = screenWidth / 2;
            frameHeight = (int)(((float)h / (float)w) * (float)frameWidth);
        }
        else
        {
            frameHeight = screenWidth / 2;
            frameWidth = screenWidth / 2;
        }
    }

    /**
     * Writes the bitmap as bitmapName.png in framesDir and replaces any file with that name.
     * mkdirs creates the folder on first use, and failures are only printed. PNG is lossless, so
     * the quality of 100 has no effect.
     */
    public void saveFrame(Bitmap bitmap, String bitmapName)
    {
        framesDir.mkdirs();
        try
        {
            FileOutputStream out = new FileOutputStream(new File(framesDir, bitmapName + ".png"));
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * True while a network is connected or connecting; "connectivity" is the name behind
     * Context.CONNECTIVITY_SERVICE.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Copies each bundled frame that is not yet a file into framesDir, then rebuilds framePathList
     * from the folder. On a later call frameNames is null, so the copy step ends in the catch and
     * only the list is rebuilt.
     */
    public void loadFrames()
    {
        try
        {
            for(int i = 0; i < frameNames.length; i++)
            {
                if(!new File(framesDir, frameNames[i] + ".png").exists())
                {
                    saveFrame(BitmapFactory.decodeResource(getResources(), frameResIds[i]), frameNames[i]);
                }
            }
            frameResIds = null;
            frameNames = null;
        }
        catch(Exception ex)
        {
            System.out.println((new StringBuilder("....")).append(ex).toString());
        }
        // Cleared first, so a rebuild does not duplicate entries.
        framePathList.clear();
        File frameFiles[] = framesDir.listFiles();
        if(frameFiles != null)
        {
            if(frameFiles.length > 1)
            {
                Arrays.sort(frameFiles, new FileNameComparator3(this));
            }
            framePaths = new String[frameFiles.length];
            for(int i = 0; i < frameFiles.length; i++)
            {
                framePaths[i] = frameFiles[i].getAbsolutePath();
            }
            // newest first, so the "download more" tile (first by name) ends up last
            for(int j = framePaths.length - 1; j >= 0; j--)
            {
                framePathList.add(framePaths[j]);
            }
        }
    }

    // decodes the picked gallery photo, scaled to the screen and turned upright
    static Bitmap decodePickedImage(Activity activity, Uri uri)
    {
        // Reads the file path from the MediaStore DATA column of the picked uri.
        String column[] = { MediaStore.Images.Media.DATA };
        Cursor cursor = activity.getContentResolver().query(uri, column, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(column[0]));
        cursor.close();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so a sample factor can be chosen before any pixels
        // are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Rounds the ratio of the longer sides: a 4000x3000 photo on a 1080x1920 screen gives
        // round(4000/1920) = 2, so it decodes at 2000x1500.
        options.inSampleSize = Math.round((float)Math.max(options.outWidth, options.outHeight) / (float)Math.max(dm.widthPixels, dm.heightPixels));
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try
        {
            // A missing EXIF orientation counts as normal, so no rotation is applied.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if(orientation == ExifInterface.ORIENTATION_ROTATE_90) matrix.postRotate(90);
            else if(orientation == ExifInterface.ORIENTATION_ROTATE_180) matrix.postRotate(180);
            else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) matrix.postRotate(270);
            // A rotation of 90 or 270 swaps width and height in the result.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        catch(Throwable t)
        {
            // Throwable is caught, so an EXIF read failure or an out-of-memory on the rotated copy
            // leaves the unrotated bitmap.
            t.printStackTrace();
        }
        return bitmap;
    }

    /**
     * When the system says a rationale is due for either permission, the app's own explanation
     * dialog is shown; otherwise the system is asked directly with request code 0.
     */
    final void requestStoragePermission()
    {
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            ((TextView)dialog.findViewById(R.id.dialogtext)).setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            ((TextView)dialog.findViewById(R.id.notnow)).setOnClickListener(new PermissionDeniedDialogListener(this, dialog));
            ((TextView)dialog.findViewById(R.id.continue1)).setOnClickListener(new PermissionRequestDialogListener(this, dialog));
            dialog.show();
        } else
        {
            ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[])
    {
        // Other request codes are passed to the superclass.
        if(requestCode != 0)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else
        if(grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
        {
            // A grant with any other pendingAction does nothing more.
            if(pendingAction == 1)
            {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        } else
        {
            // Any denial, or a result without exactly two entries such as the empty arrays of an
            // interrupted request, shows this toast.
            Toast.makeText(getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles two request codes: 1 for the gallery pick and 444 for the download screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is skipped.
        if(requestCode == 1 && data != null)
        {
            // Decoded before the next screen starts; the photo is passed through the static field,
            // and only the path goes in the intent.
            selectedImage = decodePickedImage(this, data.getData());
            Intent intent = new Intent(this, PhotoCakeFrameGreetingD.class);
            // selectedIndex must still point at the tapped frame in framePathList.
            intent.putExtra("photocake_imagepathval_n", (String)framePathList.get(selectedIndex));
            intent.putStringArrayListExtra("photocake_paths_n", framePathList);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        }
        // Any code but 444 stops here, including code 1 after it has been handled.
        if(requestCode != 444)
        {
            return;
        }
        if(optionsMenu != null)
        {
            // Shows the badge item again, refreshes the count when online and otherwise shows "!".
            optionsMenu.findItem(R.id.action_settings).setVisible(true);
            if(isNetworkAvailable())
            {
                new FrameCountTask(this).execute(new String[0]);
            } else {
                View actionView = optionsMenu.findItem(R.id.action_settings).getActionView();
                ((ProgressBar)actionView.findViewById(R.id.networkprogress)).setVisibility(View.INVISIBLE);
                TextView badge = (TextView)actionView.findViewById(R.id.hotlist_hot);
                badge.setVisibility(View.VISIBLE);
                badge.setText("!");
            }
        }
        if(data != null)
        {
            ArrayList returnedPaths = data.getStringArrayListExtra("downloadedphotoframepaths");
            if(returnedPaths != null)
            {
                // For example, returned [c, b, a] inserts a, then b, then c at index 0, which
                // leaves c, b, a at the front.
                for(int i = 0; i < returnedPaths.size(); i++)
                {
                    // the returned list is newest first; inserting from its end keeps that order
                    framePathList.add(0, returnedPaths.get(returnedPaths.size() - 1 - i));
                    // Posts a refresh and scrolls to the top once for each inserted path.
                    frameGrid.post(new RefreshCollageRunnable(this));
                    frameGrid.setSelection(0);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainframes);
        // Shows the launch screen's interstitial when adFlag is false with adCount 0, or adFlag is
        // true with adCount above 0, and only once it has loaded.
        if((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0 || Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0) && Name_on_Cake_Launch.interstitialAd != null && Name_on_Cake_Launch.interstitialAd.isLoaded())
        {
            Name_on_Cake_Launch.interstitialAd.show();
        }
        actionBar = getSupportActionBar();
        try
        {
           if (actionBar != null) {
               actionBar.setIcon(R.mipmap.cake_icon);
               actionBar.setDisplayShowHomeEnabled(true);
               actionBar.setDisplayHomeAsUpEnabled(true);
           }
        }
        catch(Exception e) { }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        AdView adView = (AdView)findViewById(R.id.adView);
        // Registers the emulator as a test device for ad requests.
        AdRequest.Builder adRequest = (new AdRequest.Builder()).addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        adView.loadAd(adRequest.build());
        // The ad view is hidden when offline, after the load has been requested.
        if(isNetworkAvailable())
        {
            adView.setVisibility(View.VISIBLE);
        } else
        {
            adView.setVisibility(View.GONE);
        }
        loadingLayout = (RelativeLayout)findViewById(R.id.loadimags);
        frameGrid = (GridView)findViewById(R.id.oneframe);
        externalStorageDir = Environment.getExternalStorageDirectory();
        framesDir = new File(externalStorageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/singleframes/data/.frames/");
        defaultFrame = BitmapFactory.decodeResource(getResources(), R.drawable.cakeframe1);
        // Assigns preferences before any dialog button can read it.
        showSwipeDialog();
        // Both tasks start only after framesDir and the views have been assigned.
        new FrameLoadTask(this).execute(new String[0]);
        new FrameCountTask(this).execute(new String[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so onActivityResult can update the badge later.
        optionsMenu = menu;
        View actionView = menu.findItem(R.id.action_settings).getActionView();
        ((TextView)actionView.findViewById(R.id.hotlist_hot)).setVisibility(View.VISIBLE);
        new SingleFrameDownloadClickListener(this, actionView, "Download New Frames");
        // Makes icons visible in the overflow menu by calling the non-public
        // setOptionalIconsVisible through reflection; a missing method is ignored and any other
        // failure is rethrown.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")){
            try{
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            }
            catch(NoSuchMethodException e){
            }
            catch(Exception e){
                throw new RuntimeException(e);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The badge item opens the download screen with the current paths; its result comes back
        // under 444.
        if(item.getItemId() == R.id.action_settings)
        {
            Intent intent = new Intent(this, singleframedownloadscreen.class);
            intent.putStringArrayListExtra("icpathsmain", framePathList);
            startActivityForResult(intent, 444);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        }
        return super.onOptionsItemSelected(item);
    }

}
