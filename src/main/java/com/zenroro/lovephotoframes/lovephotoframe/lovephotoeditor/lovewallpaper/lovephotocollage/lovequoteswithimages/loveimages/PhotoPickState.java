package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

/**
 * Static flags set before a photo pick or before CreationDisplay opens; creationType (1 Dual,
 * 2 Name, 3 Text, 4 Single) picks CreationDisplay's folder.
 */
public class PhotoPickState {
    public static int state;
    public static int pickSource;
    public static int creationType;
}
