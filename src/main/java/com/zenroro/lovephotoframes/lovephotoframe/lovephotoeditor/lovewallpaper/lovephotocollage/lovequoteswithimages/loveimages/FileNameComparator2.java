/*
 * Orders File objects by their bare names with String.compareTo, which is case-sensitive and goes
 * character by character, so "frame10" sorts before "frame9".
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FileNameComparator2 implements Comparator<File> {
    final NameFrameSelection activity;

    FileNameComparator2(NameFrameSelection activity) {
        this.activity = activity;
    }

    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }

}
