/*
 * Gives TouchImageView one fling API over two scroller classes. The constructor picks Scroller
 * before Gingerbread and OverScroller from Gingerbread on, and legacyMode records that choice.
 * Each method forwards to whichever object was created; the other field stays null. getCurrX and
 * getCurrY only advance after computeScrollOffset updates the position, so reads follow that call.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerCompat {

   final TouchImageView view;
   /**
    * True only when Scroller is in use. It decides which of the two fields is non-null.
    */
   boolean legacyMode;
   Scroller scroller;
   OverScroller overScroller;

   public ScrollerCompat(TouchImageView view, Context context) {
      super();
      this.view = view;
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
         
         legacyMode = true;
         scroller = new Scroller(context);
       } else {
        
         legacyMode = false;
         overScroller = new OverScroller(context);
      }
   }

   /**
    * Start point, velocity and min/max bounds pass through unchanged to the chosen scroller, which
    * keeps positions within those bounds.
    */
   public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
      if (legacyMode) {
         scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
      } else {
         overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
      }
   }

   public void forceFinished(boolean finished) {
      if (legacyMode)
         scroller.forceFinished(finished);
      else
         overScroller.forceFinished(finished);
   }

   public boolean isFinished() {
      return legacyMode?scroller.isFinished() : overScroller.isFinished();
   }

   public boolean computeScrollOffset() {
      boolean result;
      if (legacyMode) {
         result = scroller.computeScrollOffset();
      } else {
         overScroller.computeScrollOffset();
         result = overScroller.computeScrollOffset();
      }
      return result;
   }

   public int getCurrX() {
      return legacyMode?scroller.getCurrX() : overScroller.getCurrX();
   }

   public int getCurrY() {
      return legacyMode?scroller.getCurrY() : overScroller.getCurrY();
   }
}
