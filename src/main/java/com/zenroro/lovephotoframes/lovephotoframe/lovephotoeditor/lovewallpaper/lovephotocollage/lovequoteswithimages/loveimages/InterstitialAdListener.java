/*
 * Ad listener for the shared interstitial. Closing an ad counts it, restarts the countdown timer
 * and requests a fresh ad. A failed load requests again at once.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final Name_on_Cake_Launch activity;

    InterstitialAdListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {

        Name_on_Cake_Launch.adCount++;
        // Restarting the timer begins a new wait before adFlag turns true again.
        Name_on_Cake_Launch.countDownTimer.start();
        activity.adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6")

                .build();
        // adRequest is kept on the activity so CountdownFlagTimer can reuse it if the ad has still
        // not loaded.
        Name_on_Cake_Launch.interstitialAd.loadAd(activity.adRequest);


    }

    @Override
    public void onAdLoaded() {
    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

        // A new request is built on each failure and the shared interstitial reloads straight
        // away.
        activity.adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6")
                .build();
        Name_on_Cake_Launch.interstitialAd.loadAd(activity.adRequest);

    }


}
