// Stand-in for com.google.android.gms.ads.AdListener under its obfuscated name a (c = onAdClosed, a = onAdLoaded, a(int) = onAdFailedToLoad).
package com.google.android.gms.ads;

public abstract class a_2 extends AdListener {
    public void c() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }
}
