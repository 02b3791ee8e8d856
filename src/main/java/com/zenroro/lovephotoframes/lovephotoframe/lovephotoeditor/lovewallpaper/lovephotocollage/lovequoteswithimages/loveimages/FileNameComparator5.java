/*
 * Orders File objects by comparing their bare names, ignoring the parent directories. compare
 * casts both arguments to File, so any other type throws ClassCastException.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FileNameComparator5 implements Comparator {
    final DoubleFrameSelection selection;

    FileNameComparator5(DoubleFrameSelection doubleFrameSelection) {
        this.selection = doubleFrameSelection;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareNames((File) lhs, (File) rhs);
    }

    public int compareNames(File file1, File file2) {
        String name1 = file1.getName();
        String name2 = file2.getName();
        // String.compareTo compares UTF-16 code units, so it is case-sensitive: "B.jpg" sorts
        // before "a.jpg".
        return name1.compareTo(name2);
    }
}
