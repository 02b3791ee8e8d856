// Stand-in for com.nightonke.boommenu.Types.PlaceType (obfuscated b.f).
package com.nightonke.boommenu.b;

public enum f { SHARE_7_3 }
