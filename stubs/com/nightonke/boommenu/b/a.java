// Stand-in for com.nightonke.boommenu.Types.BoomType (obfuscated b.a).
package com.nightonke.boommenu.b;

public enum a { HORIZONTAL_THROW_2 }
