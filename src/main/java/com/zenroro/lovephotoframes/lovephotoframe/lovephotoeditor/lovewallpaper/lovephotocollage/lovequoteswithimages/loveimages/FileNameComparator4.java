package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name alone, case-sensitive, through String.compareTo. Any element that is not a
 * File fails the cast.
 */
class FileNameComparator4 implements Comparator {

   final DoubleFrameSelection activity;

   FileNameComparator4(DoubleFrameSelection doubleframeselection) {
      super();
      activity = doubleframeselection;
   }

   public int compareByName(File file, File file1) {
      return file.getName().compareTo(file1.getName());
   }

   public int compare(Object obj, Object obj1) {
      return compareByName((File) obj, (File) obj1);
   }
}
