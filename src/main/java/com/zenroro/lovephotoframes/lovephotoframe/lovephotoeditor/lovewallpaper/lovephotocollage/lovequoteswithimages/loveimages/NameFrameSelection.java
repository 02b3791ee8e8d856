/*
 * Shows a grid of frame images stored as JPEG files in a hidden folder on external storage, and
 * seeds that folder from bundled drawables when files are missing. loadFrameList writes each
 * missing bundled frame through saveFrame, then lists the folder into framePathList, the list that
 * other screens receive. onCreate reads the screen size, builds the folder path and starts the
 * background tasks. The options menu opens the download screen with request code 444.
 * onActivityResult then adds the returned paths to the front of the list and may pass the whole
 * list to Grettings.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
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

public class NameFrameSelection extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

    SharedPreferences prefs;
    ActionBar actionBar;
    GridView frameGrid;
    ImageGridAdapter frameAdapter;
    File externalStorageDir;
    /**
     * Folder that holds every frame JPEG. isFrameSaved builds the same path on its own, so the two
     * paths must be changed together.
     */
    File frameCacheDir;
    Bitmap previewBitmap;
    /**
     * previewWidth and previewHeight are set by computePreviewSize from screenWidth, screenHeight
     * and a bitmap's aspect ratio.
     */
    int previewWidth;
    int previewHeight;
    int screenWidth;
    int screenHeight;
    int frameWidth;
    int frameHeight;
    Menu optionsMenu;
    Dialog swipeDialog;
    RelativeLayout loadingContainer;
    int position;
    int frameResIds[];
    String frameNames[];
    /**
     * framePaths is filled from the folder listing in sort order. framePathList holds the same
     * paths in reverse order, and new downloads are added at its head.
     */
    String framePaths[];
    ArrayList framePathList;
    JSONObject jsonData;
    int newFrameCount;

    public NameFrameSelection()
    {
        // frameResIds and frameNames are parallel arrays: entry i of each describes the same
        // frame, and the name becomes its file name plus ".jpg". Both arrays must keep the same
        // length and order.
        frameResIds = (new int[] {
            R.drawable.ga_4o9_ab_4o8_bc_0_cd_0_de_1o58_ef_2o9_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k4, R.drawable.ga_4o90_ab_1o93_bc_0_cd_0_de_1o67_ef_2o22_fg_0_gh_0_hi_0_ij_0_jk_fe0031_k6, R.drawable.ga_3o6_ab_5o9_bc_0_cd_0_de_1o9_ef_1o6_fg_0_gh_0_hi_300_ij_120_jk_f0fe11_k2, R.drawable.ga_2o4_ab_3o0_bc_0_cd_0_de_2o4_ef_1o8_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k3, R.drawable.ga_3o6_ab_4o9_bc_0_cd_0_de_1o68_ef_5o55_fg_0_gh_0_hi_0_ij_0_jk_e5e204_k8, R.drawable.ga_2o2_ab_4o0_bc_0_cd_0_de_1o8_ef_1o43_fg_0_gh_0_hi_50_ij_50_jk_393738_k10, R.drawable.ga_4o15_ab_5o07_bc_0_cd_0_de_1o8_ef_2o33_fg_0_gh_0_hi_0_ij_0_jk_db0103_k5, R.drawable.ga_4o6_ab_5o2_bc_0_cd_0_de_1o6_ef_7o4_fg_0_gh_0_hi_0_ij_0_jk_000000_k1, R.drawable.ga_6_ab_1o3_bc_0_cd_0_de_1o5_ef_1o48_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k7, R.drawable.ga_4o90_ab_1o93_bc_0_cd_0_de_1o67_ef_2o22_fg_0_gh_0_hi_0_ij_0_jk_00397d_k9, R.drawable.a_downloadmorecakesic
        });
        frameNames = (new String[] {
            "ga_4o9_ab_4o8_bc_0_cd_0_de_1o58_ef_2o9_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k4", "ga_4o90_ab_1o93_bc_0_cd_0_de_1o67_ef_2o22_fg_0_gh_0_hi_0_ij_0_jk_fe0031_k6", "ga_3o6_ab_5o9_bc_0_cd_0_de_1o9_ef_1o6_fg_0_gh_0_hi_300_ij_120_jk_f0fe11_k2", "ga_2o4_ab_3o0_bc_0_cd_0_de_2o4_ef_1o8_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k3", "ga_3o6_ab_4o9_bc_0_cd_0_de_1o68_ef_5o55_fg_0_gh_0_hi_0_ij_0_jk_e5e204_k8", "ga_2o2_ab_4o0_bc_0_cd_0_de_1o8_ef_1o43_fg_0_gh_0_hi_50_ij_50_jk_393738_k10", "ga_4o15_ab_5o07_bc_0_cd_0_de_1o8_ef_2o33_fg_0_gh_0_hi_0_ij_0_jk_db0103_k5", "ga_4o6_ab_5o2_bc_0_cd_0_de_1o6_ef_7o4_fg_0_gh_0_hi_0_ij_0_jk_000000_k1", "ga_6_ab_1o3_bc_0_cd_0_de_1o5_ef_1o48_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k7", "ga_4o90_ab_1o93_bc_0_cd_0_de_1o67_ef_2o22_fg_0_gh_0_hi_0_ij_0_jk_00397d_k9", "a_downloadmorecakesic"
        });
        position = 0;
        framePaths = null;
        framePathList = new ArrayList();
    }
    // downloads text from the passed url
    String downloadText(String passedURL)
    {
        // Connection and streams are declared outside the try so the finally block can release
        // whichever of them were opened.
        HttpURLConnection httpUrlConnection = null;
        InputStream inputStream = null;
        BufferedReader in = null;
        StringBuilder total = new StringBuilder();
        try {
            URL url = new URL(passedURL);
            httpUrlConnection = (HttpURLConnection) url.openConnection();
            // Connecting and each read give up after 7000 ms. A timeout is an IOException and
            // lands in the catch below.
            httpUrlConnection.setConnectTimeout(7000);
            httpUrlConnection.setReadTimeout(7000);
            
            inputStream = new BufferedInputStream(httpUrlConnection.getInputStream());
            in = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine strips line breaks, so a multi-line response comes back joined into one
                // string with no separators.
                total.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
                // discard the data being received
            if (total.length() > 0) total.delete(0, total.length()); 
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
        // The dialog appears only while "show_dialog1" is true, and the value defaults to true
        // before anything has stored it.
        prefs = getSharedPreferences("sipepref1", MODE_PRIVATE);
        boolean showDialog = prefs.getBoolean("show_dialog1", true);
        if(showDialog)
        {
            swipeDialog = new Dialog(this);
            // With no title and the transparent background below, only the swipe layout is drawn.
            swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            swipeDialog.setContentView(R.layout.swipe);
            swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ((ImageView)swipeDialog.findViewById(R.id.imagewww)).setOnClickListener(new DismissDialogClickListener2(this));
            swipeDialog.show();
        }
    }

    public void computePreviewSize(Bitmap bitmap)
    {
        // For example, on a 1080x1920 screen, a 600x900 bitmap is taller than wide, so
        // frameHeight = 960 and frameWidth = 600/900*960 = 640.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        frameWidth = -1;
        frameHeight = -1;
        if(bitmapHeight > bitmapWidth)
        {
            frameHeight = screenHeight / 2;
            frameWidth = (int)(((float)bitmapWidth / (float)bitmapHeight) * (float)frameHeight);
        }
        else
        if(bitmapWidth > bitmapHeight)
        {
            frameWidth = screenWidth / 2;
            frameHeight = (int)(((float)bitmapHeight / (float)bitmapWidth) * (float)frameWidth);
        }
        else
        if(bitmapHeight == bitmapWidth)
        {
            // A square bitmap uses half the screen width for both sides, not half the height.
            frameHeight = screenWidth / 2;
            frameWidth = screenWidth / 2;
        }
        previewWidth = -1;
        previewHeight = -1;
        // The preview always takes two thirds of the screen width, and its height keeps the bitmap
        // ratio. In the example above, previewWidth = 1080 - 360 = 720 and previewHeight =
        // 900/600*720 = 1080.
        previewWidth = screenWidth - screenWidth / 3;
        previewHeight = (int)(((float)bitmapHeight / (float)bitmapWidth) * (float)previewWidth);
    }

    public void saveFrame(Bitmap bitmap, String bitmapName)
    {
        try
        {
            // mkdirs creates the hidden folder tree on first use and does nothing if it already
            // exists.
            frameCacheDir.mkdirs();
            File frameFile = new File(frameCacheDir, bitmapName + ".jpg");
            if(frameFile.exists())
            {
                // Any old file with the same name is removed first, so the new JPEG replaces it.
                frameFile.delete();
            }
            try
            {
                FileOutputStream out = new FileOutputStream(frameFile);
                // JPEG at quality 90. The frame is stored without alpha regardless of the source
                // drawable.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            // The scan runs even if writing failed above, because the inner catch only logs.
            // ScanCompletedListener receives the completion callback.
            MediaScannerConnection.scanFile(this, new String[] {
                frameFile.toString()
            }, null, new ScanCompletedListener(this));
        }
        catch(Exception e) { }
    }

    public boolean isFrameSaved(String frameSrc)
    {
        // Existence check only: a file that is present but truncated still counts as saved, and
        // loadFrameList will not rewrite it.
        File savedFrame = new File((new StringBuilder(String.valueOf(externalStorageDir.getAbsolutePath()))).append("/LoveRomanticPhotoFrames/nameframes/data/.frames/").append(frameSrc).append(".jpg").toString());
        return savedFrame.exists();
    }

    public boolean isNetworkAvailable()
    {
        // "connectivity" is the connectivity service name. A device that is still connecting also
        // counts as available.
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void loadFrameList()
    {
        try
        {
            for(int i = 0; i < frameNames.length; i++)
            {
                // Only bundled frames without a file are decoded and written, so later launches
                // skip the costly decode and compress.
                if(!isFrameSaved(frameNames[i]))
                {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), frameResIds[i]);
                    saveFrame(bitmap, frameNames[i]);
                }
            }
            // The arrays are cleared after a full pass. On a later call frameNames.length throws
            // inside this try, the catch prints it, and the method only rescans the folder.
            frameResIds = null;
            frameNames = null;
        }
        catch(Exception ex)
        {
            System.out.println((new StringBuilder("....")).append(ex).toString());
        }
        // The list is cleared and then replaced with a new object. Anything that still holds the
        // old reference keeps an empty list.
        framePathList.removeAll(framePathList);
        framePathList.clear();
        framePathList = new ArrayList();
        if(frameCacheDir.isDirectory())
        {
            File frameFiles[] = frameCacheDir.listFiles();
            if(frameFiles != null)
            {
                // FileNameComparator2 sets the order. A single file needs no sort.
                if(frameFiles.length > 1)
                {
                    Arrays.sort(frameFiles, new FileNameComparator2(this));
                }
                framePaths = new String[frameFiles.length];
                for(int i = 0; i < frameFiles.length; i++)
                {
                    framePaths[i] = frameFiles[i].getAbsolutePath();
                }
            }
        }
        if(framePaths != null)
        {
            // The list is filled backwards, so the last file in comparator order becomes element
            // 0.
            for(int j = framePaths.length - 1; j >= 0; j--)
            {
                framePathList.add(framePaths[j]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode)
        {
        default:
            break;
        // 444 is the request code that onOptionsItemSelected uses to open the download screen.
        case 444:
            if(optionsMenu != null)
            {
                optionsMenu.findItem(R.id.action_settings).setVisible(true);
                if(isNetworkAvailable())
                {
                    // When online, the badge count is fetched again. When offline, the spinner is
                    // hidden and the badge shows "!" instead.
                    new HotCountTask(this).execute(new String[0]);
                } else {
	                View actionView = optionsMenu.findItem(R.id.action_settings).getActionView();
	                ProgressBar netProgress = (ProgressBar)actionView.findViewById(R.id.networkprogress);
	                netProgress.setVisibility(View.INVISIBLE);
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
                    if(downloadedPaths.size() > 0)
                    {
                        for(int i = 0; i < downloadedPaths.size(); i++)
                        {
                            // The returned list is newest first; inserting from its end at index 0
                            // keeps that order, so [b, a] makes the list begin b, a.
                            framePathList.add(0, downloadedPaths.get(downloadedPaths.size() - 1 - i));
                            frameGrid.post(new RefreshGridRunnable(this));
                            frameGrid.setSelection(0);
                        }
                    }
                }
                if(data.getStringExtra("typeee").equals("edit"))
                {
                    // An "edit" result opens Grettings on the previewed frame, passes the full list,
                    // and finishes this screen.
                    Intent intent = new Intent(getApplicationContext(), Grettings.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("imagepathval", data.getStringExtra("icpathvalll"));
                    intent.putStringArrayListExtra("paths", framePathList);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
                    finish();
                }
            }
            break;
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rainframes);
        // The call runs only when the launch flags agree: nothing pending and the count at zero,
        // or something pending and the count above zero. interstitialAd must also be non-null.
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
        // Screen size is stored before any task starts, because computePreviewSize reads these
        // fields.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        AdView adView = (AdView)findViewById(R.id.adView);
        AdRequest.Builder adRequest = (new AdRequest.Builder()).addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("TEST_DEVICE_ID_PLACEHOLDER");
        adView.loadAd(adRequest.build());
        // The banner is loaded regardless of network state, but it is only made visible when a
        // network is available.
        if(isNetworkAvailable())
        {
            adView.setVisibility(View.VISIBLE);
        } else
        {
            adView.setVisibility(View.GONE);
        }
        loadingContainer = (RelativeLayout)findViewById(R.id.loadimags);
        frameGrid = (GridView)findViewById(R.id.oneframe);
        externalStorageDir = Environment.getExternalStorageDirectory();
        // Built before the tasks below start, because saveFrame and loadFrameList read
        // frameCacheDir.
        frameCacheDir = new File((new StringBuilder(String.valueOf(externalStorageDir.getAbsolutePath()))).append("/LoveRomanticPhotoFrames/nameframes/data/.frames/").toString());
        previewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ga_3o6_ab_5o9_bc_0_cd_0_de_1o9_ef_1o6_fg_0_gh_0_hi_300_ij_120_jk_f0fe11_k2);
        showSwipeDialog();
        new InitGridTask(this).execute(new String[0]);
        new HotCountTask(this).execute(new String[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so onActivityResult can reach the download item's action view and badge later.
        optionsMenu = menu;
        View actionView = optionsMenu.findItem(R.id.action_settings).getActionView();
        TextView hotCountBadge = (TextView)actionView.findViewById(R.id.hotlist_hot);
        hotCountBadge.setVisibility(View.VISIBLE);
        new DownloadScreenClickListener(this, actionView, "Download New Frames");
        // Only the framework's MenuBuilder has the hidden method that shows icons beside overflow
        // items. A missing method is ignored, while any other reflection failure is rethrown.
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
        switch(item.getItemId())
        {
        case R.id.action_settings:
            Intent intent = new Intent(this, nameframedownloadscreen.class);
            // The download screen receives the current paths under "icpathsmain", and its result
            // comes back to onActivityResult under request code 444.
            intent.putStringArrayListExtra("icpathsmain", framePathList);
            startActivityForResult(intent, 444);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            break;
        }
        return super.onOptionsItemSelected(item);
    }

}
