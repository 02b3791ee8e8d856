package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.CountDownTimer;

/**
 * Keeps adIntervalOver false while running and sets it true when the interval ends.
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
        Name_on_Cake_Launch.adIntervalOver = false;
    }

    // Callback fired when the time is up

    public void onFinish() {
        Name_on_Cake_Launch.adIntervalOver = true;

    }
}
