/*
 * Screen for browsing saved creations by folder, with each folder image wired to its own touch or
 * click listener. On creation it may show the launcher's shared interstitial, depending on the
 * launcher's static ad counters. Leaving by back or the home button first shows a rate dialog
 * while the stored rate_freference flag is true. With the flag false, back finishes this screen
 * and starts Name_on_Cake_Launch with new-task, clear-top and clear-task flags. Storage requests use code 0,
 * and a granted pair opens CreationDisplay.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SavedGallery extends ActionBarActivity implements ActivityCompat.OnRequestPermissionsResultCallback
{

	ImageView fbFolderPost, fbFolderPic, framesFolderPost, textFolder;
	public Dialog rateDialog;
	public final String ratePrefName = "rate_dailog_";
	SharedPreferences prefs;

	/**
	 * Same grey at two alphas: fully transparent, and 155 of 255 (about 61%) opaque.
	 */
	static final int transparentColor = Color.argb(0, 185, 185, 185);
	static final int dimColor = Color.argb(155, 185, 185, 185);

	Dialog permissionDialog;

	/**
	 * Same two-way choice as the launcher: a rationale dialog when the system asks for one,
	 * otherwise a direct request for both permissions with code 0.
	 */
	final void requestStoragePermissions()
	{
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			permissionDialog = new Dialog(SavedGallery.this);
			permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			permissionDialog.setContentView(R.layout.permissions_dialog);
			TextView notNowText = (TextView) permissionDialog.findViewById(R.id.notnow);
			TextView messageText = (TextView) permissionDialog.findViewById(R.id.dialogtext);
			messageText.setText("To Get Photos from your device, allow Photo Frames With Collage to Access photos");
			TextView continueText = (TextView) permissionDialog.findViewById(R.id.continue1);
			notNowText.setOnClickListener(new StoragePermissionToastListener(this));
			continueText.setOnClickListener(new StoragePermissionRequestListener(this));

			permissionDialog.show();
		}
		else
		{
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		}
	}

	/**
	 * Failure to find the Facebook app, or to open the page, ends in the catch and shows a toast.
	 */
	public void openFacebookPage(Context context)
	{
		try
		{
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
			startActivity(intent);
		}
		catch (Exception e)
		{
			Toast.makeText(context, "No Facebook app found", Toast.LENGTH_SHORT).show();
		}
	}

	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed()
	{
		// The key defaults to true, so the dialog keeps appearing until false is stored under it.
		prefs = getSharedPreferences(ratePrefName, MODE_PRIVATE);
		boolean showRate = prefs.getBoolean("rate_freference", true);

		if (showRate)
		{
			rateDialog = new Dialog(SavedGallery.this);
			rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			rateDialog.setContentView(R.layout.rate_dialog);
			// Animation and width are set before show so they apply when the dialog first appears.
			rateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
			rateDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			ImageView exitImg = (ImageView) rateDialog.findViewById(R.id.rate_dialog_cancel);
			ImageView rateImg = (ImageView) rateDialog.findViewById(R.id.rate_us_);
			Button laterButton = (Button) rateDialog.findViewById(R.id.rate_dialog_remindlater);
			Button noButton = (Button) rateDialog.findViewById(R.id.rate_dialog_no_thanks);

			// Back and the home button build the same dialog, each with its own listener
			// classes.
			rateImg.setOnClickListener(new MarketRateDismissListener(this));
			laterButton.setOnClickListener(new DismissFinishClickListener(this));
			noButton.setOnClickListener(new RateNeverClickListener(this));
			exitImg.setOnClickListener(new ConfirmExitClickListener(this));

			rateDialog.setOnCancelListener(new ExitDialogCancelListener(this));
			rateDialog.show();
		}
		else
		{
			// super finishes this screen first; the launcher is then brought up with the task
			// cleared.
			super.onBackPressed();
			Intent intent = new Intent(SavedGallery.this, Name_on_Cake_Launch.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saved_gallery);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		AdView adView = (AdView) findViewById(R.id.adView);
		// A local request, separate from the launcher's static adRequest.
		adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6").build());

		if (isNetworkAvailable())
		{
			adView.setVisibility(View.VISIBLE);
		}
		else
		{
			adView.setVisibility(View.GONE);
		}

		prefs = getSharedPreferences(ratePrefName, MODE_PRIVATE);

		fbFolderPost = (ImageView) findViewById(R.id.fb_folder_post);
		fbFolderPic = (ImageView) findViewById(R.id.fb_folder_pic);
		framesFolderPost = (ImageView) findViewById(R.id.frames_folder_post);
		textFolder = (ImageView) findViewById(R.id.text_folder);

		textFolder.setOnTouchListener(new TextFolderTouchListener(this));

		// Shows the interstitial when the counters are at their starting pair (adFlag false,
		// adCount 0) or when adFlag is true with a positive count. For example, false with 3, or
		// true with 0, shows nothing. The ad must also exist and be loaded, so a null or
		// still-loading ad is skipped.
		if ((Name_on_Cake_Launch.adFlag == false && Name_on_Cake_Launch.adCount == 0) || (Name_on_Cake_Launch.adFlag == true && Name_on_Cake_Launch.adCount > 0))
		{
			if (Name_on_Cake_Launch.interstitialAd != null && Name_on_Cake_Launch.interstitialAd.isLoaded())
			{
				Name_on_Cake_Launch.interstitialAd.show();
			}
		}
		// fbFolderPost and textFolder get both a touch and a click listener; fbFolderPic also gets
		// both, and framesFolderPost only a click listener.
		fbFolderPost.setOnTouchListener(new ButtonHighlightTouchListener(this));
		fbFolderPost.setOnClickListener(new CreationFadeOpenListener1(this));
		fbFolderPic.setOnTouchListener(new SecondButtonHighlightTouchListener(this));
		framesFolderPost.setOnClickListener(new CreationFadeOpenListener4(this));

		fbFolderPic.setOnClickListener(new CreationSlideOpenListener(this));
		textFolder.setOnClickListener(new CreationFadeOpenListener3(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menupage, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.gfbshare:
				openFacebookPage(SavedGallery.this);
				return true;
			// With the flag false, home leaves as back does.
			case android.R.id.home:
				prefs = getSharedPreferences(ratePrefName, MODE_PRIVATE);
				boolean showRate = prefs.getBoolean("rate_freference", true);
				if (showRate)
				{
					rateDialog = new Dialog(SavedGallery.this);
					rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					rateDialog.setContentView(R.layout.rate_dialog);
					rateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
					rateDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

					ImageView exitImg = (ImageView) rateDialog.findViewById(R.id.rate_dialog_cancel);
					ImageView rateImg = (ImageView) rateDialog.findViewById(R.id.rate_us_);
					Button laterButton = (Button) rateDialog.findViewById(R.id.rate_dialog_remindlater);
					Button noButton = (Button) rateDialog.findViewById(R.id.rate_dialog_no_thanks);

					rateImg.setOnClickListener(new MarketRateFinishListener(this));
					laterButton.setOnClickListener(new ExitDialogClickListener(this));
					noButton.setOnClickListener(new RateLaterClickListener(this));
					exitImg.setOnClickListener(new DismissExitClickListener(this));

					rateDialog.setOnCancelListener(new DismissFinishCancelListener(this));
					rateDialog.show();
				}
				else
				{
					onBackPressed();
				}

				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		switch (requestCode)
		{
			case 0:
			{
				// There is only one request type here, so every full grant opens CreationDisplay on
				// the folder last tapped (PhotoPickState.creationType) and any other result shows
				// the long toast.
				if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
				{
					Intent callingIntent = new Intent(getApplicationContext(), CreationDisplay.class);
					startActivity(callingIntent);
					overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
				}
				else
				{

					Toast.makeText(getApplicationContext(), "Sorry.. Images cannot be retrieved, please allow storage permission in app settings, to see images", Toast.LENGTH_LONG).show();
				}
				return;
			}

			default:
			{
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}
}
