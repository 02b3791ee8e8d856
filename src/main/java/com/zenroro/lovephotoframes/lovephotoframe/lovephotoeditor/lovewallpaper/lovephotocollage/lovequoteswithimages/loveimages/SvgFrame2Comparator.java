/*
 * Orders files by name with case-sensitive String.compareTo. "frame10.svg" therefore sorts before
 * "frame2.svg", because '1' precedes '2'.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class SvgFrame2Comparator implements Comparator<File> {
    final DoubleFrameSelection selection;

    SvgFrame2Comparator(DoubleFrameSelection selection) {
        this.selection = selection;
    }

    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareTo(f2.getName());
    }
}
