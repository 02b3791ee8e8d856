// Stand-in for BoomMenuButton.OnSubButtonClickListener (obfuscated o): b(index) with the 0-based sub-button index.
package com.nightonke.boommenu;

public interface o {
    void b(int index);
}
