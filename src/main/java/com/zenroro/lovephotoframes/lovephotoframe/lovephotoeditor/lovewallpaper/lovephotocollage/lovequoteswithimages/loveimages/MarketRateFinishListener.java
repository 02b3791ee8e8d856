/*
 * On click, tries to open an app store page for a fixed package through a market URI, then closes
 * the gallery's rate dialog and finishes the gallery whether or not the store opened.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketRateFinishListener implements View.OnClickListener {

    final SavedGallery gallery;

    MarketRateFinishListener(SavedGallery gallery) {
        this.gallery = gallery;
    }

    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=best.live_wallpapers.christmas_pip_effects");
        // An implicit VIEW intent: Android picks the app for the market URI and may show a chooser
        // if several can handle it.
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        // With no app handling the market scheme nothing opens; the dialog and gallery still close.
        try {
            this.gallery.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
        this.gallery.rateDialog.dismiss();
        this.gallery.finish();
    }
}
