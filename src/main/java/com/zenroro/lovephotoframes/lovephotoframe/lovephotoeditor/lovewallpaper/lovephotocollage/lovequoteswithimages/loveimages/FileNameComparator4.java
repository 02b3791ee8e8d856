/*
 * Orders File objects by bare file name with String.compareTo, so the order is case-sensitive and
 * character by character: "a10.png" sorts before "a2.png".
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FileNameComparator4 implements Comparator {

   final DoubleFrameSelection activity;

   FileNameComparator4(DoubleFrameSelection activity) {
      super();
      this.activity = activity;
   }

   public int compareByName(File first, File second) {
      return first.getName().compareTo(second.getName());
   }

   public int compare(Object first, Object second) {
      // The raw Comparator casts both arguments to File, so any other element type throws
      // ClassCastException.
      return compareByName((File) first, (File) second);
   }
}
