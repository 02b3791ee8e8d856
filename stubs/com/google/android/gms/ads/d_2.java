// Stand-in for com.google.android.gms.ads.AdRequest under its obfuscated name d; a is DEVICE_ID_EMULATOR.
package com.google.android.gms.ads;

public class d_2 extends AdRequest {
    public static String a = DEVICE_ID_EMULATOR;
}
