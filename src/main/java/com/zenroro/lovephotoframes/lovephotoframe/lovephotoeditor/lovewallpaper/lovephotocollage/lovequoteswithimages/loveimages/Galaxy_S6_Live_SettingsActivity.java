/*
 * Settings screen for a live wallpaper, built from a preference XML and shown with an ad banner.
 * onCreate loads the preferences, registers this activity on the default SharedPreferences, which
 * onDestroy undoes, and hooks the "set_wallpaper_directly" preference. A click on it starts the
 * system wallpaper screen; above API 15 the intent names Galaxy_S6_Live_service directly, while
 * older versions get the general chooser plus a custom toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class Galaxy_S6_Live_SettingsActivity extends PreferenceActivity
		implements OnSharedPreferenceChangeListener,
		Preference.OnPreferenceClickListener {

	Preference wallpaperPreference;

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = cm.getActiveNetworkInfo();
		return activeInfo != null && activeInfo.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.galaxy_s6_wallpaper_setting);
		setContentView(R.layout.preference_main);

		// The same interstitial condition as in CreationDisplay: the pending flag false with a
		// count of 0, or true with a count above 0.
		if ((!Name_on_Cake_Launch.adFlag
				&& Name_on_Cake_Launch.adCount == 0)
				|| (Name_on_Cake_Launch.adFlag
				&& Name_on_Cake_Launch.adCount > 0)) {
			if (Name_on_Cake_Launch.interstitialAd != null
					&& Name_on_Cake_Launch.interstitialAd.isLoaded()) {
				Name_on_Cake_Launch.interstitialAd.show();
			}
		}

		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
				.addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("6B979C45D6FAE0368F6A518A8A6A1336")
				.build());
		// The banner is GONE when offline, so it takes no layout space.
		if (isNetworkAvailable()) {
			mAdView.setVisibility(View.VISIBLE);
		} else {
			mAdView.setVisibility(View.GONE);
		}

		// get preference manager
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// register listeners
		prefs.registerOnSharedPreferenceChangeListener(this);

		// The key must match one in galaxy_s6_wallpaper_setting; findPreference returns null when
		// it is absent.
		wallpaperPreference = findPreference("set_wallpaper_directly");
		wallpaperPreference.setOnPreferenceClickListener(this);

	}



	/**
	 * Unregisters before super, pairing the registration made in onCreate.
	 */
	@Override
	protected void onDestroy() {

		// get preference manager
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// unregister listeners
		prefs.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();
	}

	/**
	 * No keys are handled; the registration only routes changes here.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
										  String key) {

	}


	@Override
	public boolean onPreferenceClick(Preference preference) {
		// if selected
		if (preference == wallpaperPreference) {

			Intent wallpaperIntent;
			// ACTION_CHANGE_LIVE_WALLPAPER exists from API 16, so only those versions can name the
			// service in EXTRA_LIVE_WALLPAPER_COMPONENT and open its preview directly.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				wallpaperIntent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// get my own package name and the canonical name of the
				// wallpaper service
				String packageName = Galaxy_S6_Live_service.class
						.getPackage().getName();
				String wallpaperServiceName = Galaxy_S6_Live_service.class
						.getCanonicalName();
				wallpaperIntent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(packageName, wallpaperServiceName));

			} else {
				wallpaperIntent = new Intent(
						WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.photo_toast,
						(ViewGroup) findViewById(R.id.custom_toast_layout));
				Toast toast = new Toast(getApplicationContext());
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setView(layout);
				toast.show();

			}
			// Request code 0; this class defines no onActivityResult.
			startActivityForResult(wallpaperIntent, 0);

		}
		// Returns true for every preference, marking each click as handled.
		return true;
	}

}
