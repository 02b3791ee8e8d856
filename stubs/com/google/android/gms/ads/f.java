// Stand-in for com.google.android.gms.ads.AdRequest.Builder under its obfuscated name f (b = addTestDevice, a = build).
package com.google.android.gms.ads;

public class f {
    public f b(String deviceId) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
