package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores the same false value as RateNeverClickListener; "no thanks" of the dialog the home
 * button builds.
 */
class RateLaterClickListener implements View.OnClickListener {

    final SavedGallery gallery;

    RateLaterClickListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = this.gallery.prefs.edit();
        editor.putBoolean("rate_freference", false);
        editor.apply();
        this.gallery.rateDialog.dismiss();
        this.gallery.finish();
    }
}
