/*
 * Sorts File objects by name alone through String.compareTo, in the same case-sensitive order as
 * DoubleFrameFileNameComparator; two files tie only when their names are exactly equal.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

class FrameFileNameComparator implements Comparator {
   final DoubleFrameSelection selection;

   FrameFileNameComparator(DoubleFrameSelection selection) {
      this.selection = selection;
   }

   public int compareFileNames(File first, File second) {
      return first.getName().compareTo(second.getName());
   }

   @Override
   public int compare(Object first, Object second) {
      // The casts mean that a list holding anything other than File fails with ClassCastException.
      return this.compareFileNames((File)first, (File)second);
   }
}
