/*
 * Orders File objects by their bare name using String.compareTo, so sorting is case-sensitive and
 * goes by character code, e.g. "f10.jpg" sorts before "f2.jpg"; passing anything but a File throws
 * ClassCastException.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FileNameComparator3 implements Comparator {
    final SingleFrameSelection selection;

    FileNameComparator3(SingleFrameSelection selection) {
        this.selection = selection;
    }

    public int compareFileNames(File a, File b) {
        return a.getName().compareTo(b.getName());
    }

    @Override
    public int compare(Object a, Object b) {
        return compareFileNames((File) a, (File) b);
    }
}
