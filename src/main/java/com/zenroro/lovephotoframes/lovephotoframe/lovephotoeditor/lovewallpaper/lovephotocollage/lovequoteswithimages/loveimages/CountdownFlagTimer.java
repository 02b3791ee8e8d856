package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.CountDownTimer;

/**
 * Keeps adFlag false while running and sets it true when the interval ends; then asks the shared
 * interstitial to load again if it has not loaded yet.
 */
class CountdownFlagTimer extends CountDownTimer {

    final Name_on_Cake_Launch activity;

    CountdownFlagTimer(Name_on_Cake_Launch activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    // Callback fired on regular interval

    public void onTick(long millisUntilFinished) {
        // Set on each tick so a restart clears the flag at once.
        Name_on_Cake_Launch.adFlag = false;
    }

    // Callback fired when the time is up

    public void onFinish() {
        Name_on_Cake_Launch.adFlag = true;
        if (Name_on_Cake_Launch.interstitialAd != null && !Name_on_Cake_Launch.interstitialAd.isLoaded()) {
            Name_on_Cake_Launch.interstitialAd.loadAd(activity.adRequest);
        }

    }
}
