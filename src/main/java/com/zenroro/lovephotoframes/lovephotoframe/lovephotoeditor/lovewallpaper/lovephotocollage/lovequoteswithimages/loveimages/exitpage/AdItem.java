/*
 * Holds one promoted app entry: name, icon URL, store link, local icon path, version and package.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

public class AdItem {
    public String appName, iconUrl, appLink, localUrl;
    public int version = 0;
    public String packageName;
}
