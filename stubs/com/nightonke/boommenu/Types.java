// Stand-in for com.nightonke.boommenu.Types: the button, boom and place types the app names.
package com.nightonke.boommenu;

public class Types {
    public enum BoomType { HORIZONTAL_THROW_2 }

    public enum ButtonType { CIRCLE }

    public enum PlaceType { SHARE_7_3 }
}
