/*
 * Shows a grid of double frames that can be downloaded and tracks each download's progress.
 * onCreate measures the screen, creates the per-frame lists and storageDir, and then starts
 * DoubleFrameDownloadTask. startDownload marks a position busy and hands that row's views to a
 * DownloadTask on a new thread, and updateProgress records the percent shown for a row. While the
 * shared downloading flag is set, both back and home navigation are refused; on leaving, the
 * activity returns result 444 with the downloaded paths.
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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class doubleframedownloadscreen extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

	GridView framesGrid; 
	CardAdapter adapter; ActionBar actionBar;
	  Dialog swipeDialog;
		SharedPreferences prefs;
 
	/**
	 * Lists read by index hold one entry per grid position: progressList keeps the last nonzero
	 * percent and downloadingFlags the busy flag. Each must already have an element at a position
	 * before set is called on it. downloading is a single flag for the whole screen.
	 */
	ArrayList<String> localNames,localPaths=new ArrayList(),framePngUrls,frameSvgUrls,downloadedPaths,thumbUrls,downloadedNames,frameSvg2Urls,bgUrls;ArrayList<Integer> progressList;ArrayList<Boolean> downloadingFlags,installedList; boolean downloading=false;
 
	Bitmap  background;
	int fitHeight,fitWidth,previewWidth,previewHeight, screenWidth,screenHeight;
	File storageDir,iconFolder; 
	JSONObject jsonResponse;RelativeLayout loadingLayout;

	/**
	 * Each call shows the row's bar and in-progress button. A percent of 0 only makes them visible
	 * and leaves the bar value and progressList unchanged.
	 */
	void updateProgress(View convertView,int percentDownloaded,int currentFramePosition){
		ProgressBar progressBar=(ProgressBar)convertView.findViewById(R.id.downloadprogressbar);	
		((Button)convertView.findViewById(R.id.downloading_status)).setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		if(percentDownloaded!=0)
		{progressBar.setProgress(percentDownloaded);
		progressList.set(currentFramePosition, percentDownloaded);
		}}
	
	  
	/**
	 * Joins all response lines with no separator, because readLine drops line ends. Connecting and
	 * reading each time out after 7 seconds. Any IOException, including a timeout, returns an
	 * empty string rather than partial text.
	 */
	String readUrl(String urlString){
        URL url=null;
        HttpURLConnection urlConnection = null;
        InputStream inputStream=null;
        StringBuilder sb= new StringBuilder();
        BufferedReader br=null;
        try{
        url= new URL(urlString);
        urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(7000);  
        urlConnection.setReadTimeout(7000);
        inputStream=new BufferedInputStream(urlConnection.getInputStream());
        br =
                new BufferedReader(new InputStreamReader(inputStream));
        String inline;

            while((inline=br.readLine())!=null){
                sb.append(inline);
            }
        } 
        catch(IOException e)
        {  e.printStackTrace();
        if(sb.length()>0)
        	sb.delete(0, sb.length());
        }


        finally
        {
            // The connection, stream and reader are released whether or not reading succeeded; a
            // failure to close is only printed.
            if(urlConnection!=null)
                urlConnection.disconnect();
            if(inputStream!= null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if(br!=null)
                try {br.close();} catch (IOException e) {e.printStackTrace();}
        }

        return sb.toString();
    }
	
	/**
	 * Shows the swipe hint unless the show_dialog1 preference is false. The preference defaults to
	 * true, so the hint appears when nothing has been stored. The dialog has no title, no dimming
	 * and a transparent background, and DismissClickListener handles clicks on its image.
	 */
	private void showSwipeDialog(){
	    	prefs=getSharedPreferences("sipepref1", Context.MODE_PRIVATE);
		
	        if(prefs.getBoolean("show_dialog1", true)){
	        	
	        		swipeDialog=new Dialog(this);
			
			swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			swipeDialog.setContentView(R.layout.swipe);
			swipeDialog.getWindow().setDimAmount(0);
			swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(   
			       Color.TRANSPARENT));
			ImageView hintImage=(ImageView)swipeDialog.findViewById(R.id.imagewww);
			hintImage.setOnClickListener(new DismissClickListener(this));
			swipeDialog.show();	        	
	        	
	        }}
	    
	    /**
	     * Sizes follow the bitmap's aspect. On a 1080x1920 screen, a 600x800 bitmap gives fitHeight
	     * 960 and fitWidth 720, an 800x600 one gives fitWidth 540 and fitHeight 405, and a square
	     * one gives 540 for both. The preview is 720 wide, two thirds of the width, and its height
	     * is scaled by h/w, so 960 for 600x800.
	     */
	    public void computeFrameSize(Bitmap bitmap)
	    {  
	    	int w=bitmap.getWidth();
	    	
	    	int h=bitmap.getHeight();
	    
	    	fitHeight=-1;fitWidth=-1;
	    	
if(h>w){
    	fitHeight=screenHeight/2;
    	
    	fitWidth=(int)((float)w/(float)h *fitHeight);			
			}else if(w>h)
	{ fitWidth=screenWidth/2;
		
fitHeight=(int)((float)h/(float)w *fitWidth);			
	}else if(h==w)
	{fitWidth=screenWidth/2;fitHeight=screenWidth/2;
		}
previewWidth=-1;previewHeight=-1;  	
previewWidth=screenWidth-screenWidth/3;			

previewHeight=(int)((float)h/(float)w*previewWidth);	
	  }
	
	 
	/**
	 * Both busy flags are set before the thread starts, so back navigation is refused from here
	 * on. The status text, bar and button are set on the calling thread.
	 */
	public void startDownload(final View convertView,final int position)
	{downloadingFlags.set(position, true);
	downloading=true;final ProgressBar progressBar=(ProgressBar)convertView.findViewById(R.id.downloadprogressbar);
	final TextView statusText=(TextView)convertView.findViewById(R.id.downloadstatus);
	statusText.setText("Downloading...");
    final  ImageView okBtn = (ImageView) convertView.findViewById(R.id.btnok);
     final Button downloadInProgressButton=(Button)convertView.findViewById(R.id.downloading_status);
    downloadInProgressButton.setVisibility(View.VISIBLE);progressBar.setVisibility(View.VISIBLE);
  	new Thread(new DownloadTask(this,position,convertView,statusText,downloadInProgressButton, progressBar, okBtn)).start();
	}
	
	/**
	 * Returns true only when all five files exist: the .png in .frames, the .jpg in .ic and .bgs,
	 * and the .svg in .svgframe and .svgframe2. Otherwise all five are deleted, so a frame that
	 * has only its .png and .ic keeps neither. storageDir must already be set.
	 */
	public boolean frameFilesExist(String frameName){
		
		File frameFile=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.frames/"+frameName+".png");
		boolean frameExists=frameFile.exists();
		File thumbFile=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.ic/"+frameName+".jpg");
		boolean thumbExists=thumbFile.exists();

		File bgFile=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.bgs/"+frameName+".jpg");
		boolean bgExists=bgFile.exists();
		
		File svgFile=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/"+frameName+".svg");
		boolean svgExists=svgFile.exists();
		File svg2File=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/"+frameName+".svg");
		boolean svg2Exists=svg2File.exists();
		
		System.out.println("NNN..."+frameName+"..1.."+frameExists+"..2.."+thumbExists+"..3.."+svg2Exists+"..4.."+bgExists+"..5.."+svgExists);
		
		if(frameExists&&thumbExists&&svgExists&&svg2Exists&&bgExists)
			return true;else {frameFile.delete();thumbFile.delete();svgFile.delete();svg2File.delete();bgFile.delete();return false;}}

	/**
	 * Lists the icons already in the folder into localPaths.
	 */
	void showItems(File folder){
		localPaths.clear();
		File[] files=folder.listFiles();
		if(files!=null)
			for(File file:files) localPaths.add(file.getAbsolutePath());
	}

	/**
	 * A null active network counts as offline, and a network that is still connecting counts as
	 * connected.
	 */
	public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnectedOrConnecting();
    }
	 
	/**
	 * While a download runs, back only shows a toast. Otherwise it returns code 444 with
	 * typeee=back and the downloaded paths. The home branch in onOptionsItemSelected builds the
	 * same result and must match it.
	 */
	@Override
	public void onBackPressed() { 	 
		if(downloading==false){
		Intent returnIntent=new Intent();
		returnIntent.putExtra("typeee","back");
		returnIntent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
		setResult(444,returnIntent);     
		finish();
		overridePendingTransition(R.anim.fade_rm,R.anim.fade1_rm1);}
		else Toast.makeText(getApplicationContext(),"Please Wait until image is downloaded",Toast.LENGTH_SHORT).show();
		}
	
	 @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	         return super.onCreateOptionsMenu(menu);
	    }
	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		 switch (item.getItemId()) {
		 case android.R.id.home :{
			 if(downloading==false){
					Intent returnIntent=new Intent();
					returnIntent.putExtra("typeee","back");
					returnIntent.putStringArrayListExtra("downloadedphotoframepaths", downloadedPaths);
					setResult(444,returnIntent); 	
					finish();
		 overridePendingTransition(R.anim.fade_rm,R.anim.fade1_rm1);}
		 else Toast.makeText(getApplicationContext(),"Please Wait until image is downloaded",Toast.LENGTH_SHORT).show();
			 
		 break;
		 }
		 }

		 return super.onOptionsItemSelected(item);
		 }
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.greetingsdownloadscreen);
		
		actionBar=getSupportActionBar(); 
		try{		if(actionBar!=null){		 					
								actionBar.setDisplayShowHomeEnabled(true);
								actionBar.setDisplayHomeAsUpEnabled(true);
			}
			}
			catch(Exception e){}
		thumbUrls=new ArrayList();
		  
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		 
	    screenHeight = metrics.heightPixels;
		
 // Replaces the empty list from the field initializer; if the intent lacks icpathsmain, localPaths
 // becomes null.
 localPaths=getIntent().getStringArrayListExtra("icpathsmain");
	
		loadingLayout=(RelativeLayout)findViewById(R.id.loadimags);
		framesGrid=(GridView) findViewById(R.id.downloadframesgrid); AdView adView = (AdView)this.findViewById(R.id.adView);
		adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6B979C45D6FAE0368F6A518A8A6A1336").build()); 
		boolean connected=isNetworkConnected();
        // The ad view is shown only when a network is active at creation time.
        if(connected==true)
        	adView.setVisibility(View.VISIBLE);
        	else adView.setVisibility(View.GONE);
		showSwipeDialog();
		// Set before the loading task starts, because frameFilesExist builds every path from it.
		storageDir=Environment.getExternalStorageDirectory();
		iconFolder=new File(storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/doubleframes/data/.ic/");

		 background=BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
		computeFrameSize(background);
			downloadedNames=new ArrayList();
		progressList=new ArrayList();
		downloadingFlags=new ArrayList();
		frameSvg2Urls=new ArrayList();framePngUrls=new ArrayList();
		installedList=new ArrayList();
		bgUrls=new ArrayList();
		localNames=new ArrayList();frameSvgUrls=new ArrayList();
		downloadedPaths=new ArrayList();
	
		new DoubleFrameDownloadTask(this).execute();
	}
		
}
