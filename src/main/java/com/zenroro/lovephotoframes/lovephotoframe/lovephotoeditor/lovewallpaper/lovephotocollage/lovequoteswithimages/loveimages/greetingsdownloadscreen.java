/*
 * Runs a screen that lists frames, downloads them and hands the paths of finished downloads back
 * to the screen that opened it. onCreate sizes things from the display and reads the icon paths
 * from the launching intent. It then creates the per-position lists and starts a FramesLoadTask.
 * downloadFrame hands each download to a GreetingsDownloadRunnable on its own thread and sets the
 * shared downloading flag. Both the home button and the back key refuse to close the screen while
 * that flag is set. Otherwise they return result code 444 with downloadedPaths.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class greetingsdownloadscreen extends AppCompatActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback
{

	GridView framesGrid;
	
	Dialog swipeDialog;

	RelativeLayout loadingView;

	File storageRoot, framesFolder;

	int screenWidth, screenHeight;

	int frameWidth, frameHeight, cellWidth, cellHeight;

	ActionBar actionBar;
	SharedPreferences prefs;
	/**
	 * statusList, progressList and downloadingFlags are indexed by grid position, so they must hold
	 * an entry for every position before set(position, ...) is called, or it throws
	 * IndexOutOfBoundsException.
	 */
	ArrayList<String> statusList;

	ArrayList<Integer> progressList;

	ArrayList<Boolean> downloadingFlags, downloadedFlags;

	ArrayList<String> frameUrls, iconUrls, frameFileNames, localPaths, frameNames;
	ArrayList<String> pathList;
	ArrayList<String> iconPaths = new ArrayList<String>();
	Bitmap background;
	ArrayList<String> frameList;
	JSONObject framesJson;
	GreetingsFrameAdapter frameAdapter;

	ArrayList<JSONObject> itemList;
	ArrayList<String> downloadedPaths;

	/**
	 * Set by downloadFrame; no method in this class sets it back to false, and while it is true
	 * both exit paths only show a toast.
	 */
	boolean isDownloading=false;
	

	final void updateProgress(View view, int progress, int position)
	{

		Button downloadingButton = (Button) (view.findViewById(R.id.downloading_status));
		downloadingButton.setVisibility(View.VISIBLE);

		ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.downloadprogressbar);

		progressBar.setVisibility(View.VISIBLE);

		// A progress of 0 leaves the bar and the stored value at their previous numbers; only the
		// two views are made visible.
		if (progress != 0)
		{
			progressBar.setProgress(progress);
			progressList.set(position, progress);

		}
	}

	

	/**
	 * Reads the whole response as one string, with line breaks dropped because readLine strips
	 * them and nothing is re-added. On any IOException the partial text is cleared and an empty
	 * string is returned. The finally block disconnects and closes both streams whether or not
	 * reading succeeded.
	 */
	String readUrl(String address) {

		BufferedInputStream in = null;
		BufferedReader reader = null;
		HttpURLConnection urlConnection = null;
		StringBuilder total = new StringBuilder();

		try {
			URL url = new URL(address);
			urlConnection = (HttpURLConnection) url.openConnection();
			// Seven-second connect and read timeouts make a stalled server end in an IOException
			// instead of blocking the calling thread indefinitely.
			urlConnection.setConnectTimeout(7000);
			urlConnection.setReadTimeout(7000);
			in = new BufferedInputStream(urlConnection.getInputStream());
			reader = new BufferedReader(new InputStreamReader(in));
			String line;
			while ((line = reader.readLine()) != null) {
				total.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (total.length() > 0) {
			total.delete(0, total.length());
			}
			// connection error
		}

		finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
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
		return  total.toString();
	}

	
	


	private void showSwipeHint()
	{
		
		prefs = getSharedPreferences("sipepref1", Context.MODE_PRIVATE);
		 // The dialog appears whenever the "show_dialog1" flag is true; a missing key defaults to
		 // true, so it appears on first launch.
		 if (prefs.getBoolean("show_dialog1", true)) {
			 swipeDialog = new Dialog(this);
			swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			swipeDialog.setContentView(R.layout.swipe);
			// A dim amount of 0 and a transparent background leave the screen behind the hint
			// fully visible.
			swipeDialog.getWindow().setDimAmount(0);
			swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			ImageView hintImage = (ImageView) swipeDialog.findViewById(R.id.imagewww);
			 hintImage.setOnClickListener(new DontShowDialogClickListener(this));
			 swipeDialog.show();

        }
		
	}

	// setting frame width,height and cell size
	public void computeSizes(Bitmap thumb)
	{
		int thumbWidth = thumb.getWidth();
		int thumbHeight = thumb.getHeight();

		// for thumbnail image frame
		frameWidth = -1;
		frameHeight = -1;
		// Fits the thumbnail into half the screen along its longer side and keeps its aspect
		// ratio. For a 1080x1920 screen, a 600x900 thumb gives frameHeight 960 and frameWidth
		// (600/900)*960 = 640. A 900x600 thumb gives frameWidth 540 and frameHeight 360. A square
		// thumb gives 540x540, because both sides use screenWidth.
		if (thumbHeight > thumbWidth)
		{
			frameHeight = (screenHeight / 2);
			frameWidth = (int) (((float) (thumbWidth) / (float) (thumbHeight)) * frameHeight);
		}
		else if (thumbWidth > thumbHeight)
		{
			frameWidth = (screenWidth / 2);
			frameHeight = (int) (((float) (thumbHeight) / (float) (thumbWidth)) * frameWidth);
		}
		else if (thumbHeight == thumbWidth)
		{
			frameHeight = (screenWidth / 2);
			frameWidth = (screenWidth / 2);
		}
		// for thumbnail image cell
		cellWidth = -1;
		cellHeight = -1;
		// The cell is two thirds of the screen width with the thumb's aspect ratio: 1080 - 360 =
		// 720 wide, and a 600x900 thumb gives (900/600)*720 = 1080 high.
		cellWidth = (screenWidth - (screenWidth / 3));
		cellHeight = (int) (((float) (thumbHeight) / (float) (thumbWidth)) * cellWidth);
	}

	// start downloading the frame at the given position
	public void downloadFrame(View itemView, int position)
	{

		// Marks this position and the whole screen as busy before the thread starts, so a quick
		// back press cannot slip in before the download begins.
		downloadingFlags.set(position, true);
		isDownloading=true;
		ProgressBar progress = (ProgressBar) itemView.findViewById(R.id.downloadprogressbar);

		TextView downloadTxt = (TextView) itemView.findViewById(R.id.downloadstatus);

		downloadTxt.setText("Downloading...");

		
		ImageView okImg = (ImageView) itemView.findViewById(R.id.btnok);

		Button downloadingButton = (Button) (itemView.findViewById(R.id.downloading_status));
		downloadingButton.setVisibility(View.VISIBLE);
		progress.setVisibility(View.VISIBLE);
		// The views are passed in so the runnable can update this exact cell while it downloads.
		Runnable r = new GreetingsDownloadRunnable(
				this, position, itemView, 
				downloadTxt, downloadingButton, progress, 
				okImg);
		new Thread(r).start();

	}

	public boolean isFrameDownloaded(String frameName)
	{
		boolean frameDownloaded = false;
		// The file is found under the external storage root in a fixed hidden ".frames" folder as
		// name plus ".jpg", so storageRoot must already be set by onCreate or this throws
		// NullPointerException.
		File file = new File(storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/" + frameName + ".jpg");
		if (file.exists())
		{
			frameDownloaded = true;
		}
		else
		{
			file.delete();
		}
		return frameDownloaded;
	}

	// lists the saved greetings, newest first, and sizes the thumbnails
	public void loadDownloadedFrames(File folder)
	{
		localPaths.clear();
		frameNames.clear();
		File[] files = folder.listFiles();
		if (files != null)
		{
			java.util.Arrays.sort(files);
			for (int i = files.length - 1; i >= 0; i--)
			{
				localPaths.add(files[i].getAbsolutePath());
				frameNames.add(files[i].getName());
			}
		}
		computeSizes(background);
	}

	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so that case counts
		// as offline; a network still connecting counts as available.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	

	
	  @Override public boolean onCreateOptionsMenu(Menu menu) {
	  return super.onCreateOptionsMenu(menu); }
	 
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greetingsdownloadscreen);
		actionBar = getSupportActionBar();
		
		
		
		// Any exception from the action bar setup is swallowed so the rest of onCreate still runs.
		try {
			if (actionBar != null) {
				  actionBar.setDisplayShowHomeEnabled(true);
				  actionBar.setDisplayHomeAsUpEnabled(true);
			  }
		} catch (Exception e) {
		}

		frameList = new ArrayList<String>();

		  DisplayMetrics metrics = new DisplayMetrics();
		  getWindowManager().getDefaultDisplay() .getMetrics(metrics);
		 
		 
		 screenWidth = metrics.widthPixels; screenHeight = metrics.heightPixels;
		 
		
		// getStringArrayListExtra returns null if the launcher sent no "icpathsmain" extra, which
		// replaces the empty list from the field initialiser.
		iconPaths=getIntent().getStringArrayListExtra("icpathsmain");
		
		loadingView = (RelativeLayout)findViewById(R.id.loadimags);
		  
		  
		  AdView adView=(AdView)findViewById(R.id.adView);
		  
		  com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
		  .addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
		  .addTestDevice("6B979C45D6FAE0368F6A518A8A6A1336")
		  .build(); 
		  adView.loadAd(adRequest);
		  
		  // The ad view is removed from layout entirely when offline, rather than left as empty
		  // space.
		  if(isNetworkAvailable())
			 adView.setVisibility(View.VISIBLE);
		 else
			 adView.setVisibility(View.GONE); framesGrid = (GridView)
		 findViewById(R.id.downloadframesgrid); storageRoot =
		  Environment.getExternalStorageDirectory();
		framesFolder = new File(storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/");
		  
		  background = BitmapFactory.decodeResource(getResources(),
		  R.drawable.bg1);
		 
		
		  showSwipeHint();
		 
		 

		// empty lists for status, progress, url, path
		statusList = new ArrayList<String>();
		progressList = new ArrayList<Integer>();
		downloadingFlags = new ArrayList<Boolean>();
		downloadedFlags = new ArrayList<Boolean>();
		frameUrls = new ArrayList<String>();
		iconUrls = new ArrayList<String>();
		frameFileNames = new ArrayList<String>();
		localPaths = new ArrayList<String>();
		frameNames = new ArrayList<String>();
		pathList = new ArrayList<String>();
		itemList = new ArrayList<JSONObject>();
		downloadedPaths = new ArrayList<String>();
		
		 new FramesLoadTask(this).execute(new String[0]);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action buttons
		switch (item.getItemId())
		{
			
			case android.R.id.home:
				if (!isDownloading)

				{
					Intent intent = new Intent();
					intent.putExtra("typeee", "back");
					intent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
					
					// The same result code, extras and fade transition are used by onBackPressed,
					// so both ways out return identical data.
					setResult(444, intent);

					// close this activity
					finish();
					this.overridePendingTransition(R.anim.fade_rm,
							R.anim.fade1_rm1);
				} else
					Toast.makeText(getApplicationContext(),
							"Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();

				break;
		}
		return super.onOptionsItemSelected(item);

	}
	
	  @Override public void onBackPressed() { 
		  // Mirrors the home-button path: blocked with a toast while downloading, otherwise it
		  // returns 444 with the downloaded paths.
		  if(!isDownloading) 
		  { 
			  Intent intent = new Intent(); 
		  // send the result back
		 
		 
		  intent.putExtra("typeee", "back");
		  
		  
		  intent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
		  setResult(444, intent);
		  
		  
		  finish();
		  this.overridePendingTransition(R.anim.fade_rm,
		  R.anim.fade1_rm1); } else Toast.makeText(getApplicationContext(),
		  "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
		  }

	
}
