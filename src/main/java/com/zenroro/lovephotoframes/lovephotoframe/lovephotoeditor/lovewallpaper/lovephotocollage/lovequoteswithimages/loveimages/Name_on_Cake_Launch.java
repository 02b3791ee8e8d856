/*
 * Launcher screen of the app. On creation it sets the layout, starts the permission and ad refresh
 * helpers, schedules a repeating daily broadcast when the stored preference allows it, asks for
 * storage permission if either is missing, loads a banner and an interstitial ad, and attaches
 * click listeners to five image buttons. Navigation happens in onAnimationEnd, which reads
 * selectedButton to choose the next screen. The static interstitialAd, adFlag and adCount are
 * shared with other screens such as SavedGallery, which reads them to decide whether to show the
 * interstitial. Back opens ExitActivity for result 222, and this screen finishes only when that
 * returns RESULT_OK.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.permission.PermissionHelper;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.customnotifications.NotificationView;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.ExitActivity;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.AdItem;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.AdLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission callback so storage requests made here come back to
 * onRequestPermissionsResult, and the animation listener so buttonAnimation ending drives
 * navigation.
 */
public class Name_on_Cake_Launch extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback, Animation.AnimationListener
{

	ImageView nameOnCake, photoCake, greetings, onlyText, creations;
	Intent alarmIntent;
	Animation buttonAnimation;
	/**
	 * Codes read by onAnimationEnd: 1 double frame, 2 saved gallery (checks storage permission
	 * first), 3 name frame, 4 single frame, 7 greetings; 0 or any other value opens nothing.
	 */
	int selectedButton = 0;
	SharedPreferences preferences;
	/**
	 * Preference file that holds the "alarmvalue" flag read in onCreate.
	 */
	String preferenceName = "loveromantic_preference";
	public ScrollView tempScroll;
	PendingIntent alarmPendingIntent;
	AlarmManager alarmManager;
	RelativeLayout adContainer;
	ImageView adImage, adPlaceholder;
	TextView adLabel, bannerText2;

	/**
	 * Static fields let other activities reach the same interstitial and ad counters without a
	 * reference to this activity; interstitialAd is replaced each time loadInterstitialAd runs.
	 */
	public static boolean launchFlag;
	public static boolean isOffline;
	public static InterstitialAd interstitialAd;
	AdItem currentAd;
	ArrayList<AdItem> adItems = new ArrayList<AdItem>();
	public static String adsUrl = "http://ads.example/glauncher/launcherads.txt";
	public static String adsJsonPath = Environment.getExternalStorageDirectory() + "/.Glauncher/ads/ads.json";
	public static String adsClosePrefix = Environment.getExternalStorageDirectory() + "/.Glauncher/ads/close_";
	/**
	 * Read by SavedGallery together with adFlag to decide whether to show the shared interstitial.
	 */
	public static int adCount = 0;
	public static boolean adFlag = false;
	public static CountDownTimer countDownTimer;
	AdRequest adRequest;

	/**
	 * Joins every line of the file at adsJsonPath without line separators and returns the text; an
	 * absent file gives an empty string.
	 */
	public static String readAdsJson()
	{
		StringBuilder builder = new StringBuilder();
		File file = new File(adsJsonPath);
		if (file.exists())
		{
			BufferedReader bufferedReader = null;
			try
			{
				bufferedReader = new BufferedReader(new FileReader(file));

				String line;

				while ((line = bufferedReader.readLine()) != null)
					builder.append(line);
			}

			catch (IOException e)
			{
				e.printStackTrace();
				if (builder.length() > 0)
					builder.delete(0, builder.length());


			}

			finally
			{
				// Closing in finally releases the reader whether the read loop finished or threw.
				if (bufferedReader != null)
					try
					{
						bufferedReader.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}

			}
		}
		return builder.toString();
	}

	/**
	 * Reads the "bannerad" object into an AdItem and appends it to adItems. app_name, app_icon,
	 * app_link and version are required: a missing one throws JSONException, which the outer catch
	 * logs, and nothing is added. local_url is optional, so its own try leaves localUrl unset when
	 * the key is absent.
	 */
	void parseAdData(String result)
	{
		try
		{
			JSONObject root = new JSONObject(result);

			if (root != JSONObject.NULL)
			{
				JSONObject bannerAdJson = root.getJSONObject("bannerad");

				AdItem bannerAd = new AdItem();
				bannerAd.appName = bannerAdJson.getString("app_name");
				bannerAd.iconUrl = bannerAdJson.getString("app_icon");

				try
				{
					bannerAd.localUrl = bannerAdJson.getString("local_url");
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

				bannerAd.appLink = bannerAdJson.getString("app_link");
				bannerAd.version = bannerAdJson.getInt("version");
				bannerAd.packageName = bannerAd.appLink.substring("market://details?id=".length());

				adItems.add(bannerAd);
			}

		}
		catch (JSONException e1)
		{
			e1.printStackTrace();
		}
	}

	/**
	 * Builds a new interstitial and requests an ad. InterstitialAdListener counts each close in
	 * adCount, restarts countDownTimer and requests the next ad.
	 */
	private void loadInterstitialAd()
	{
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new InterstitialAdListener(this));
	}

	Dialog permissionDialog;
	/**
	 * 0 for the request made at startup, 1 for the one made when opening saved images; it picks
	 * the dialog text and what onRequestPermissionsResult does on a grant.
	 */
	int permissionRequestType = 0;

	/**
	 * If the system says a rationale should be shown for either permission, shows an in-app
	 * explanation dialog whose two buttons are handled by the listener classes; otherwise requests
	 * both permissions directly with code 0.
	 */
	@TargetApi(16)
	private void requestStoragePermission()
	{
		if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			permissionDialog = new Dialog(Name_on_Cake_Launch.this);
			permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			permissionDialog.setContentView(R.layout.permissions_dialog);
			TextView notNowText = (TextView) permissionDialog.findViewById(R.id.notnow);
			TextView messageText = (TextView) permissionDialog.findViewById(R.id.dialogtext);

			if (permissionRequestType == 0)
				messageText.setText("To Save images and get Photos on your device, allow Photo On Birthday Cake to Access photos");
			else
				messageText.setText("To Get Photos from your device, allow Photo On Birthday Cake to Access photos");

			TextView continueText = (TextView) permissionDialog.findViewById(R.id.continue1);
			notNowText.setOnClickListener(new LaunchPermissionNotNowListener(this));
			continueText.setOnClickListener(new LaunchPermissionContinueListener(this));
			permissionDialog.show();
		}
		else
		{
			ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		}
	}

	/**
	 * getPackageInfo throws when the Facebook app is absent, and that or a failing startActivity
	 * both end in the catch, which shows a toast instead.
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

		// A network that is still connecting counts as available; no active network gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 222 is the exit screen started from onBackPressed; RESULT_OK closes the launcher, and any
		// other result keeps it open.
		if (requestCode == 222)
		{
			if (resultCode == RESULT_OK)
			{
				finish();
			}
		}
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Each branch starts its screen with the same fade transition; the values are distinct, so
		// at most one branch runs.
		if (selectedButton == 1)
		{
			Intent intent = new Intent(getApplicationContext(), DoubleFrameSelection.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		}

		if (selectedButton == 2)
		{
			// If either permission is missing, the request is made with type 1, so a later grant
			// opens SavedGallery from onRequestPermissionsResult.
			int readPermissionCheck = ActivityCompat.checkSelfPermission(Name_on_Cake_Launch.this, Manifest.permission.READ_EXTERNAL_STORAGE);
			int writePermissionCheck = ActivityCompat.checkSelfPermission(Name_on_Cake_Launch.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

			if (readPermissionCheck == PackageManager.PERMISSION_GRANTED && writePermissionCheck == PackageManager.PERMISSION_GRANTED)
			{
				Intent intent = new Intent(getApplicationContext(), SavedGallery.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
			}
			else
			{
				permissionRequestType = 1;
				requestStoragePermission();
			}
		}

		if (selectedButton == 3)
		{
			Intent intent = new Intent(getApplicationContext(), NameFrameSelection.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		}
		if (selectedButton == 4)
		{
			Intent intent = new Intent(getApplicationContext(), SingleFrameSelection.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		}

		if (selectedButton == 7)
		{
			Intent intent = new Intent(getApplicationContext(), GreetingSelection.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	@Override
	public void onBackPressed()
	{
		// Back does not close the launcher directly; onActivityResult decides once ExitActivity
		// returns.
		startActivityForResult(new Intent(getApplicationContext(), ExitActivity.class), 222);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_launc);

		PermissionHelper.initPermissions(this, getResources().getString(R.string.app_name));

		AdLoader.startAdRefresh(getApplicationContext());


		onlyText = (ImageView) findViewById(R.id.onlytext);
		nameOnCake = (ImageView) findViewById(R.id.nameoncake);
		photoCake = (ImageView) findViewById(R.id.photocake);
		greetings = (ImageView) findViewById(R.id.greetings);
		creations = (ImageView) findViewById(R.id.creattions);

		tempScroll = (ScrollView) findViewById(R.id.tempscroll);

		// The listener must be set here, or onAnimationEnd never runs and the buttons navigate
		// nowhere.
		buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonsanim);
		buttonAnimation.setAnimationListener(this);

		//Banner Ad
		adImage = (ImageView) findViewById(R.id.banneradimage);
		adPlaceholder = (ImageView) findViewById(R.id.banneradimage_offine);
		adContainer = (RelativeLayout) findViewById(R.id.banneradlayout);
		adLabel = (TextView) findViewById(R.id.btext1);
		bannerText2 = (TextView) findViewById(R.id.btext2);

		preferences = getApplicationContext().getSharedPreferences(preferenceName, MODE_PRIVATE);
		// Defaults to true, so the alarm is scheduled on first launch before anything is stored.
		// It is scheduled again on every creation, and FLAG_CANCEL_CURRENT replaces the earlier
		// pending intent rather than adding a second one.
		boolean alarmvalue = preferences.getBoolean("alarmvalue", true);
		if (alarmvalue)
		{
			// Daily notification at 8:00
			alarmIntent = new Intent(this, NotificationView.class);
			alarmIntent.setAction("com.example.alarm.ACTION");
			alarmPendingIntent = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT);

			alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

			Calendar calendar = Calendar.getInstance();
			// Targets the next 8:00:00 (tomorrow once today's has passed), with the millisecond field
			// left as it was at the call.
			calendar.set(Calendar.HOUR_OF_DAY, 8);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			if (calendar.before(Calendar.getInstance()))
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);
		}
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null)
		{
			// Any exception from these calls is swallowed, so creation goes on without these
			// settings.
			try
			{
				actionBar.setLogo(R.mipmap.cake_icon);
				actionBar.setDisplayUseLogoEnabled(true);
				actionBar.setDisplayShowHomeEnabled(true);
			}
			catch (Exception e)
			{

			}
		}

		// The startup check uses type 0, so a grant or denial that comes from it triggers no
		// further action.
		int readPermissionCheck = ActivityCompat.checkSelfPermission(Name_on_Cake_Launch.this, Manifest.permission.READ_EXTERNAL_STORAGE);
		int writePermissionCheck = ActivityCompat.checkSelfPermission(Name_on_Cake_Launch.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (readPermissionCheck != PackageManager.PERMISSION_GRANTED || writePermissionCheck != PackageManager.PERMISSION_GRANTED)
		{
			permissionRequestType = 0;
			requestStoragePermission();
		}

		// 60000 ms total with 50 ms ticks, so once started, onFinish retries the interstitial
		// after one minute.
		countDownTimer = new CountdownFlagTimer(Name_on_Cake_Launch.this, 60000, 50);

		//banner ad
		AdView adView = (AdView) findViewById(R.id.adView);
		// This request object is kept in a field because the banner, every interstitial load and
		// the countdown timer all reuse it.
		adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6").build();

		adView.loadAd(adRequest);

		// The banner is loaded either way; connectivity at creation only decides whether it is
		// shown.
		if (isNetworkAvailable())
		{
			adView.setVisibility(View.VISIBLE);
		}
		else
		{
			adView.setVisibility(View.GONE);
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		loadInterstitialAd();

		nameOnCake.setOnClickListener(new NameOnCakeClickListener(this));
		creations.setOnClickListener(new CreationsClickListener(this));
		greetings.setOnClickListener(new AnimateSeventhClickListener(this));
		photoCake.setOnClickListener(new PhotoCakeClickListener(this));
		onlyText.setOnClickListener(new OnlyTextClickListener(this));


		// Hidden before the banner task runs; onResume repeats the same two steps.
		adPlaceholder.setVisibility(View.GONE);

		new AdLoadTask(this, this).execute();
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
				openFacebookPage(Name_on_Cake_Launch.this);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * A grant needs exactly two results, both granted. For type 0 nothing follows either way; for
	 * type 1 a grant opens SavedGallery and a denial shows a long toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		switch (requestCode)
		{
			case 0:
			{
				if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
				{
					if (permissionRequestType == 1)
					{
						Intent intent = new Intent(getApplicationContext(), SavedGallery.class);
						startActivity(intent);
					}
				}
				else
				{
					if (permissionRequestType == 1)
					{
						Toast.makeText(getApplicationContext(), "Sorry.. Images cannot be retrieved, please allow storage permission in app settings, to see images", Toast.LENGTH_LONG).show();
					}
				}
				return;
			}

			default:
			{
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	/**
	 * Refreshes the banner each time the screen comes back to the foreground.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		adPlaceholder.setVisibility(View.GONE);

		new AdLoadTask(this, this).execute();
	}

}
