/*
 * Shows downloadable name frames in a grid, downloads the chosen ones on background threads, and
 * returns the downloaded paths to the caller. onCreate measures the screen, takes icon paths from
 * the intent extra "icpathsmain", sets up the banner and the tip dialog, creates empty lists, and
 * then starts LoadFramesTask with this activity. Helper classes receive this activity and work on
 * its shared lists; progressList and doneFlags are indexed by grid position. startDownload sets
 * the downloading flag, which blocks leaving by back or home. Leaving returns result code 444
 * together with downloadedPaths.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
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

import org.json.JSONObject;

public class nameframedownloadscreen extends  AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    
    ActionBar actionBar;
    JSONObject jsonObject;
    
    RelativeLayout loadingLayout;
    
    int gridItemWidth;
    int gridItemHeight;
    
    GridView gridView;
     
    /**
     * These lists start empty in onCreate. updateProgress and startDownload use set(), so each
     * list must already hold an entry at the given position, or an IndexOutOfBoundsException
     * follows.
     */
    ArrayList<String> frameUrls;   
    ArrayList<Integer> progressList;
    ArrayList<Boolean> doneFlags;
    ArrayList<String> downloadedFrameNames;
    ArrayList downloadedPaths;
     
    int previewHeight;
    int previewWidth;
    
    int screenHeight;
    int screenWidth;
    
    File storageDir;
    File savedFramesDir;
    
    ArrayList framePaths;
    ArrayList<String> frameFileNames;
    ArrayList<Boolean> installedFlags;
    ArrayList<String> iconUrls;
    
    Dialog swipeDialog;
    SharedPreferences prefs;
    Bitmap background;
    
    /**
     * While true, both back and the home button show a wait toast instead of closing the screen.
     */
    boolean downloading = false;
    /**
     * This starting empty list is replaced in onCreate by the intent extra, which is null when the
     * extra is absent.
     */
    ArrayList iconPaths = new ArrayList();
    FrameGridAdapter frameGridAdapter;
	 
    /**
     * Reveals the status button and progress bar in the given grid cell. A progress of 0 leaves
     * both the bar and the stored progressList value unchanged, so a zero report never resets a
     * download that is already running.
     */
    final void updateProgress(View mainArea, int progress, final int index)
    {   
         ((Button)mainArea.findViewById(R.id.downloading_status)).setVisibility(View.VISIBLE);
        final ProgressBar progressBar = (ProgressBar)mainArea.findViewById(R.id.downloadprogressbar);
        progressBar.setVisibility(View.VISIBLE);
         
        if (progress != 0){
            progressBar.setProgress(progress);
            progressList.set(index, progress);
         }  
    }
    
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
     String downloadText(String url){
        URL downloadUrl = null;
        HttpURLConnection downloadConn = null;
        BufferedReader downloadReader = null;  
        InputStream downloadInput = null;
        StringBuilder downloadBuilder = null;  
        downloadBuilder = new StringBuilder();
       
        try {
            downloadUrl = new URL(url);
            downloadConn = (HttpURLConnection)downloadUrl.openConnection();
            downloadConn.setConnectTimeout(7000); //connection times out after 7 seconds
            downloadConn.setReadTimeout(7000);  
             
            downloadInput = new BufferedInputStream(downloadConn.getInputStream());
            downloadReader = new BufferedReader(
                        new InputStreamReader(downloadInput));
            
            String downloadString;
            
            while ((downloadString=downloadReader.readLine()) != null){
                downloadBuilder.append(downloadString);
            }
             
        }
        catch (IOException downloadEx) {
            downloadEx.printStackTrace();
    
            // Clearing the buffer here means a download that fails part way returns "" instead of
            // truncated content.
            if (downloadBuilder.length()>0){
                downloadBuilder.delete(0, downloadBuilder.length());
            }
        }
        finally {  
             
            if (downloadConn != null) downloadConn.disconnect();  
             
            if (downloadInput != null) {
                try {
                    downloadInput.close();
                }
                catch (IOException downloadEx2){
                    downloadEx2.printStackTrace();
                }
            }  
             
            if (downloadReader != null) {
                try {
                    downloadReader.close();
                }
                catch (IOException downloadEx3) {
                    downloadEx3.printStackTrace();
                }
            }
        }
         
        return downloadBuilder.toString();
    }
    
    private void showSwipeDialog()
    {
    	prefs = getSharedPreferences(
                "sipepref1", Context.MODE_PRIVATE);
        // As in the masking screen, true means the tip is shown. A separate file and key
        // ("sipepref1", "show_dialog1") let this screen's tip be dismissed independently.
        Boolean showDialog = prefs.getBoolean("show_dialog1", true);
        if(showDialog) {

        swipeDialog = new Dialog(nameframedownloadscreen.this);
        swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		swipeDialog.setContentView(R.layout.swipe);
		// A dim amount of zero keeps the grid behind the tip at full brightness.
		swipeDialog.getWindow().setDimAmount(0f);
		swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ImageView tipImage = (ImageView) swipeDialog.findViewById(R.id.imagewww);
        tipImage.setOnClickListener(new NameDontShowListener(nameframedownloadscreen.this));
		swipeDialog.show(); 
        }
        }
       
    /**
     * Fits a preview into half the screen along the background's longer side and keeps its aspect
     * ratio. Example on a 1080x1920 screen: a 600-wide, 800-high back gives previewHeight 960 and
     * previewWidth 0.75 * 960 = 720. An 800x600 back gives 540 by 405. A square back uses half the
     * width for both sides. back must be non-null with a non-zero width.
     */
    public void computePreviewSizes(Bitmap back)
    {
        int backHeight = back.getHeight();
        int backWidth = back.getWidth();
        
        // The three branches cover every case of height versus width, so these -1 placeholders are
        // always overwritten.
        previewHeight = -1;
        previewWidth = -1;
         
        if (backHeight > backWidth)
        {
            previewHeight = screenHeight / 2;
            previewWidth = (int) ((((float) backWidth) / backHeight) * previewHeight);
        }
        else if (backWidth > backHeight)
        {
            previewWidth = screenWidth / 2;
            previewHeight = (int) ((((float) backHeight) / backWidth) * previewWidth); 
        }
        else if (backHeight == backWidth)
        { 
            previewHeight = screenWidth / 2; 
            previewWidth = screenWidth / 2;  
        }
        
        gridItemWidth = -1;
        gridItemHeight = -1;
        // Integer division first: a 1080 screen gives 1080 - 360 = 720. The item height then
        // follows the back's ratio, so a 600x800 back gives 720 * 800 / 600 = 960.
        gridItemWidth = (int) (screenWidth - (screenWidth / 3));
        gridItemHeight = (int) ((((float) backHeight) / backWidth) * gridItemWidth);
        
    }
   
    /**
     * Marks the position in doneFlags and raises the downloading flag before the worker starts, so
     * the cell counts as taken and leaving the screen is blocked immediately. The cell's views are
     * set up on the calling thread and then handed to FrameDownloader, which runs on a plain new
     * Thread.
     */
    public void startDownload(final View mainArea, final int downloadPosition){
        
            doneFlags.set(downloadPosition, true); 
            downloading = true; 
             
            final ProgressBar progressBar = (ProgressBar)mainArea.findViewById(R.id.downloadprogressbar);
            
            final TextView downloadTitle = (TextView)mainArea.findViewById(R.id.downloadstatus); 
            downloadTitle.setText("Downloading..."); 
             
            final ImageView okIcon = (ImageView)mainArea.findViewById(R.id.btnok); 
            final Button downloadButton = (Button)mainArea.findViewById(R.id.downloading_status);
            downloadButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
  
            FrameDownloader frameDownloader = new FrameDownloader(nameframedownloadscreen.this,downloadPosition,mainArea,downloadTitle,downloadButton,progressBar,okIcon);
            
            new Thread(frameDownloader).start();
    }
    
    public boolean hasCachedFile(String filename)
    {
    	// storageDir is set in onCreate and must be set before this is called. The cache path is
    	// the external storage root, a fixed folder, the filename and ".jpg", and the method
    	// returns true only when that file exists.
    	File filepath = new File(storageDir.getAbsolutePath()
    			+ "/LoveRomanticPhotoFrames/nameframes/data/.frames/" + filename + ".jpg");
    	
            if (filepath.exists()) 
            {
                
            	return true;
                
            }
            else
            {
               filepath.delete();
               
               return false;
            }
    }
    
    /**
     * Lists the frames already saved in the folder into framePaths; finished downloads are added at its head.
     */
    void loadSavedFrames(File folder)
    {
        framePaths.clear();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                framePaths.add(file.getAbsolutePath());
            }
        }
    }

    public boolean isNetworkAvailable() {
    	 ConnectivityManager connectivityManager 
    	       = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    	 NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	 return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    	}
    
    @Override
    public void onBackPressed() {
        // Leaving returns code 444 with "typeee" set to "back" and the list of downloaded paths.
        // During a download only a toast appears.
        if (!downloading) { 
        	Intent resultIntent = new Intent();
    		resultIntent.putExtra("typeee", "back");
    		resultIntent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
    		setResult(444, resultIntent);
        	finish();
            
			// The custom transition is applied right after finish so that it replaces the default
			// exit animation.
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        }
        else {
        	 
             Toast.makeText(getApplicationContext(),
                     "Please Wait until image is downloaded",Toast.LENGTH_SHORT).show();
        
		}
        }
    @Override
     protected void onCreate(Bundle savedInstanceState) 
     {  
         super.onCreate(savedInstanceState);
         setContentView(R.layout.greetingsdownloadscreen);
         actionBar = getSupportActionBar();
         try{
         // The returned object is checked for null and its calls are wrapped in a catch-all, so a
         // failure there never stops onCreate.
         if (actionBar != null) {
             actionBar.setDisplayShowHomeEnabled(true);
             actionBar.setDisplayHomeAsUpEnabled(true);
         }
         }catch(Exception e)
         {
     		
     	}
         installedFlags = new ArrayList();
         
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        iconPaths = getIntent().getStringArrayListExtra("icpathsmain");
         
        loadingLayout = (RelativeLayout) findViewById(R.id.loadimags);
        AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6").build();
		mAdView.loadAd(adRequest);
		if (isNetworkAvailable()) {
			mAdView.setVisibility(View.VISIBLE);
		} else {
			mAdView.setVisibility(View.GONE);
		}
        gridView = (GridView)findViewById(R.id.downloadframesgrid);
         
        // hasCachedFile builds its paths from this root.
        storageDir = Environment.getExternalStorageDirectory();
         background = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        
        showSwipeDialog();
        
        
        frameUrls = new ArrayList();
        progressList = new ArrayList();
        doneFlags = new ArrayList();
        downloadedFrameNames = new ArrayList();
        framePaths = new ArrayList();
        frameFileNames = new ArrayList();
        iconUrls = new ArrayList();
        savedFramesDir = new File(storageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/nameframes/data/.frames/");
        downloadedPaths = new ArrayList();
         
         // The task is started last, so every list, view and size it may use already exists when
         // it runs.
         new LoadFramesTask(this).execute(new String[0]); 
        
    } 
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

     switch (item.getItemId()) {
        case android.R.id.home:
             // Same exit rule as onBackPressed. The method then still falls through to the
             // superclass call below.
             if (!downloading) {
            	 Intent resultIntent = new Intent();
         		resultIntent.putExtra("typeee", "back");
         		resultIntent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
         		setResult(444, resultIntent);
             	finish();
            	overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
             }
             else {
            	 
                 Toast.makeText(getApplicationContext(),
                         "Please Wait until image is downloaded",Toast.LENGTH_SHORT).show();
             
			}
             break;
        
        default:
             break;
     }

     return super.onOptionsItemSelected(item);  
    }
   
}
