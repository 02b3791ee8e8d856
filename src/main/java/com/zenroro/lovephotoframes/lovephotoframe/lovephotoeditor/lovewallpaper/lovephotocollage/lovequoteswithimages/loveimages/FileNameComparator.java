/*
 * Orders File objects by name using String.compareTo, which compares character codes and is
 * case-sensitive, so "B.png" sorts before "a.png".
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FileNameComparator implements Comparator {
    final GreetingSelection activity;

    FileNameComparator(GreetingSelection selection) {
        this.activity = selection;
    }

    public int compareByName(File file, File otherFile) {
        return file.getName().compareTo(otherFile.getName());
    }

    @Override
    public int compare(Object first, Object second) {
        // Raw Comparator: an element that is not a File throws ClassCastException here.
        return this.compareByName((File) first, (File) second);
    }
}
