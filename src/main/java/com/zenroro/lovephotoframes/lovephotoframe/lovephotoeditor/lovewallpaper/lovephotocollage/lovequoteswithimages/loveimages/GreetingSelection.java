/*
 * Shows a grid of greeting frame images stored as JPEG files in a folder on external storage. The
 * constructor lists the bundled drawables. refreshFrameList writes any that are missing into that
 * folder and rebuilds framePathList from the files on disk, and computePreviewSizes sizes
 * thumbnails from the screen size measured in onCreate. onCreate also starts LoadGridTask and
 * GreetingCountTask. The menu item opens the download screen with request 444, and
 * onActivityResult merges its downloaded paths into framePathList and may hand off to
 * TextFrameGreetingD.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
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

public class GreetingSelection extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

    /**
     * Opened by showSwipeDialog under the name "sipepref1".
     */
    SharedPreferences prefs;
    ActionBar actionBar;
    GridView gridView;
    GridImageAdapter frameAdapter;
    File externalStorageDir;
    File greetingsDir;
    Bitmap defaultBitmap;
    /**
     * Both are 0 until computePreviewSizes first runs.
     */
    int previewWidth;
    int previewHeight;
    /**
     * Display size in pixels, measured in onCreate; computePreviewSizes yields zero sizes if it
     * runs before they are set.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Kept from onCreateOptionsMenu so onActivityResult can reach the action view; null until the
     * menu is created.
     */
    Menu menu;
    Dialog swipeDialog;
    RelativeLayout loadingLayout;
    int newGreetingCount;
    /**
     * Parallel to frameNames: the drawable at index i is saved under the name at index i, and both
     * hold 11 entries.
     */
    int frameResIds[];
    String frameNames[];
    String framePaths[];
    /**
     * Absolute file paths in display order; it is sent to the download screen and to the editor as
     * a string array list extra.
     */
    ArrayList framePathList;
    JSONObject uploadInfo;

    public GreetingSelection()
    {
        frameResIds = (new int[] {
            R.drawable.greeting1, R.drawable.greeting2, R.drawable.greeting3, R.drawable.greeting4, R.drawable.greeting5, R.drawable.greeting6, R.drawable.greeting7, R.drawable.greeting8, R.drawable.greeting9, R.drawable.greeting10, R.drawable.a_downloadmorecakesic
        });
        frameNames = (new String[] {
            "greeting1", "greeting2", "greeting3", "greeting4", "greeting5", "greeting6", "greeting7", "greeting8", "greeting9", "greeting10", "a_downloadmorecakesic"
        });
        // Stays null until a listing of the frames folder succeeds; while it is null,
        // refreshFrameList leaves framePathList empty.
        framePaths = null;
        framePathList = new ArrayList();
    }

    // returns the text at the url, or "error" when it cannot be read
    String fetchUrl(String passedURL)
    {
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        BufferedReader in = null;
        StringBuilder total = new StringBuilder();
        try {
            URL url = new URL(passedURL);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            // Both the connect and the read step time out after 7000 milliseconds, and a timeout
            // surfaces as an IOException and so as "error".
            httpUrlConnection.setConnectTimeout(7000);
            httpUrlConnection.setReadTimeout(7000);
            inputStream = new BufferedInputStream(httpUrlConnection.getInputStream());
            in = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine strips line terminators, so a body with lines "a" and "b" comes back as
            // "ab".
            while ((line = in.readLine()) != null) {
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The finally block still runs after this return, so the connection is disconnected
            // and the streams are closed on failure too.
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

    private void showSwipeDialog()
    {
        // "show_dialog1" defaults to true, so the dialog appears until false is stored under that
        // key.
        prefs = getSharedPreferences("sipepref1", Context.MODE_PRIVATE);
        boolean showDialog = prefs.getBoolean("show_dialog1", true);
        if(showDialog)
        {
            swipeDialog = new Dialog(this);
            swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            swipeDialog.setContentView(R.layout.swipe);
            // A transparent window background leaves only the swipe layout's own content drawn
            // over the screen.
            swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((ImageView)swipeDialog.findViewById(R.id.imagewww)).setOnClickListener(new DismissDialogClickListener(this));
            swipeDialog.show();
        }
    }

    public void computePreviewSizes(Bitmap bitmap)
    {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The three branches cover every case, so these -1 values are always overwritten.
        previewWidth = -1;
        previewHeight = -1;
        // On a 1080 by 1920 screen, a 600 by 800 bitmap takes this branch: height 960 and width
        // 0.75 * 960 = 720. An 800 by 600 bitmap gets width 540 and height 0.75 * 540 = 405.
        if(h > w)
        {
            previewHeight = screenHeight / 2;
            previewWidth = (int)(((float)w / (float)h) * (float)previewHeight);
        }
        else
        if(w > h)
        {
            previewWidth = screenWidth / 2;
            previewHeight = (int)(((float)h / (float)w) * (float)previewWidth);
        }
        else
        {
            // A square bitmap gets half the screen width on both sides, 540 by 540 on that screen.
            previewHeight = screenWidth / 2;
            previewWidth = screenWidth / 2;
        }
    }

    public void saveFrame(Bitmap bitmap, String bitmapName)
    {
        try
        {
            // mkdirs creates any missing parent folders and does nothing when the folder already
            // exists, so calling it on every save is harmless.
            greetingsDir.mkdirs();
            File myFile = new File(greetingsDir, bitmapName + ".jpg");
            // An existing file with the same name is deleted first so the new JPEG replaces it.
            if(myFile.exists())
            {
                myFile.delete();
            }
            try
            {
                FileOutputStream out = new FileOutputStream(myFile);
                // JPEG at quality 90; JPEG has no alpha channel, so any transparency in the bitmap
                // is lost.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
            catch(Exception ex)
            {
                // A failed write is only printed, and the scan below still runs for the path.
                ex.printStackTrace();
            }
            // Asks the media scanner to index the written file; the null arguments mean no MIME
            // type and no completion callback.
            MediaScannerConnection.scanFile(this, new String[] {
                myFile.toString()
            }, null, null);
        }
        catch(Exception e) { }
    }

    public boolean isFrameSaved(String frameName)
    {
        // Only the existence of the name plus ".jpg" is checked, not the file's content.
        return new File(greetingsDir, frameName + ".jpg").exists();
    }

    public boolean isNetworkAvailable()
    {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available; no active network gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void refreshFrameList()
    {
        try
        {
            for(int i = 0; i < frameNames.length; i++)
            {
                // Only drawables whose file is missing are decoded and written, so existing frames
                // are not rewritten.
                if(!isFrameSaved(frameNames[i]))
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frameResIds[i]);
                    saveFrame(bitmap, frameNames[i]);
                }
            }
            // After the first call these arrays are null, so a later call throws
            // NullPointerException at frameNames.length. The catch below absorbs it, and the
            // method goes on to relist the folder.
            frameResIds = null;
            frameNames = null;
        }
        catch(Exception ex)
        {
            System.out.println((new StringBuilder("....")).append(ex).toString());
        }
        // Rebuilt from disk on each call, so entries added in onActivityResult are replaced by the
        // folder's contents.
        framePathList.clear();
        if(greetingsDir.isDirectory())
        {
            File frameFiles[] = greetingsDir.listFiles();
            if(frameFiles != null)
            {
                if(frameFiles.length > 1)
                {
                    Arrays.sort(frameFiles, new FileNameComparator(this));
                }
                // Sized from the current listing, so it holds every file in the folder, including
                // files not written by saveFrame.
                framePaths = new String[frameFiles.length];
                for(int i = 0; i < frameFiles.length; i++)
                {
                    framePaths[i] = frameFiles[i].getAbsolutePath();
                }
            }
        }
        if(framePaths != null)
        {
            // newest first, so the "download more" tile (first by name) ends up last
            for(int j = framePaths.length - 1; j >= 0; j--)
            {
                // Sorted files [a, b, c] become the list [c, b, a].
                framePathList.add(framePaths[j]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 444 is the request code used by onOptionsItemSelected, so only the download screen's
        // result is handled here.
        if(requestCode != 444)
        {
            return;
        }
        // When the options menu does not exist yet, the badge update is skipped, but returned
        // paths are still merged below.
        if(menu != null)
        {
            menu.findItem(R.id.action_settings).setVisible(true);
            if(isNetworkAvailable())
            {
                // Online, GreetingCountTask runs again to refresh the count; offline, the spinner
                // is hidden and the badge shows "!".
                new GreetingCountTask(this).execute(new String[0]);
            } else {
                View actionView = menu.findItem(R.id.action_settings).getActionView();
                ((ProgressBar)actionView.findViewById(R.id.networkprogress)).setVisibility(View.INVISIBLE);
                TextView badge = (TextView)actionView.findViewById(R.id.hotlist_hot);
                badge.setVisibility(View.VISIBLE);
                badge.setText("!");
            }
        }
        if(data != null)
        {
            ArrayList downloadedPaths = data.getStringArrayListExtra("downloadedphotoframepaths");
            if(downloadedPaths != null)
            {
                for(int i = 0; i < downloadedPaths.size(); i++)
                {
                    // the returned list is newest first; inserting from its end keeps that order
                    framePathList.add(0, downloadedPaths.get(downloadedPaths.size() - 1 - i));
                    // For a returned list [c, b, a], the loop inserts a, then b, then c at the
                    // front, giving [c, b, a, ...]. A RefreshRunnable is posted and the grid
                    // scrolls to the top for every inserted path.
                    gridView.post(new RefreshRunnable(this));
                    gridView.setSelection(0);
                }
            }
            // A non-null result must carry a "typeee" extra, since equals is called on it
            // directly.
            if(data.getStringExtra("typeee").equals("edit"))
            {
                Intent intent = new Intent(getApplicationContext(), TextFrameGreetingD.class);
                // The editor receives the chosen path and the merged framePathList, and this
                // screen finishes after starting it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("imagepathval", data.getStringExtra("icpathvalll"));
                intent.putStringArrayListExtra("paths", framePathList);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainframes);
        // The interstitial is shown only when it is loaded and either adFlag is false with adCount
        // 0, or adFlag is true with adCount above 0.
        if((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0 || Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0) && Name_on_Cake_Launch.interstitialAd != null && Name_on_Cake_Launch.interstitialAd.isLoaded())
        {
            Name_on_Cake_Launch.interstitialAd.show();
        }
        actionBar = getSupportActionBar();
        try
        {
           // Icon and up navigation are set only when the theme provides an action bar, and any
           // exception there is ignored.
           if (actionBar != null) {
               actionBar.setIcon(R.mipmap.cake_icon);
               actionBar.setDisplayShowHomeEnabled(true);
               actionBar.setDisplayHomeAsUpEnabled(true);
           }
        }
        catch(Exception e) { }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stored here because computePreviewSizes divides these values.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        AdView adView = (AdView)findViewById(R.id.adView);
        // The emulator and one listed device are registered as test devices, so requests from them
        // receive test ads.
        AdRequest.Builder adRequest = (new AdRequest.Builder()).addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        adView.loadAd(adRequest.build());
        // The ad request is made either way; only visibility depends on the network check.
        if(isNetworkAvailable())
        {
            adView.setVisibility(View.VISIBLE);
        } else
        {
            adView.setVisibility(View.GONE);
        }
        loadingLayout = (RelativeLayout)findViewById(R.id.loadimags);
        gridView = (GridView)findViewById(R.id.oneframe);
        externalStorageDir = Environment.getExternalStorageDirectory();
        // The one folder every save, existence check and listing in this class uses.
        greetingsDir = new File(externalStorageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/");
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.greeting1);
        showSwipeDialog();
        new LoadGridTask(this).execute(new String[0]);
        new GreetingCountTask(this).execute(new String[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.getMenuInflater().inflate(R.menu.menu_main, menu);
        // Stored so onActivityResult can update the same action view later.
        this.menu = menu;
        View actionView = menu.findItem(R.id.action_settings).getActionView();
        ((TextView)actionView.findViewById(R.id.hotlist_hot)).setVisibility(View.VISIBLE);
        new DownloadClickListener(this, actionView, "Download New Frames");
        // On MenuBuilder, the non-public setOptionalIconsVisible is called by reflection so menu
        // items show their icons. A missing method is ignored, and any other failure is rethrown
        // as a RuntimeException.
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
        if(item.getItemId() == R.id.action_settings)
        {
            Intent intent = new Intent(this, greetingsdownloadscreen.class);
            // The current paths go out under "icpathsmain", and request 444 routes the result back
            // to onActivityResult.
            intent.putStringArrayListExtra("icpathsmain", framePathList);
            startActivityForResult(intent, 444);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        }
        return super.onOptionsItemSelected(item);
    }

}
