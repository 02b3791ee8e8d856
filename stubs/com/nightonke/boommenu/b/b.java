// Stand-in for com.nightonke.boommenu.Types.ButtonType (obfuscated b.b).
package com.nightonke.boommenu.b;

public enum b { CIRCLE }
