/*
 * On click, stores false under the rate_freference key in the gallery's shared preferences, then
 * closes the rate dialog and finishes the gallery.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class RateNeverClickListener implements View.OnClickListener {

    final SavedGallery gallery;

    RateNeverClickListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View v) {
        SharedPreferences.Editor editor = this.gallery.prefs.edit();
        editor.putBoolean("rate_freference", false);
        // apply writes to disk asynchronously, so finishing right after it does not wait for the
        // write.
        editor.apply();
        this.gallery.rateDialog.dismiss();
        this.gallery.finish();
    }
}
