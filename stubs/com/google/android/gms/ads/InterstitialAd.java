// Stand-in for com.google.android.gms.ads.InterstitialAd: never loads, never shows, fires no callback (a/b/a(r) are the obfuscated isLoaded/show/loadAd).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean a() {
        return isLoaded();
    }

    public void show() {
    }

    public void b() {
        show();
    }
}
