/*
 * Handles a tap in the font picker that FontsClickListener opens. The tapped position picks a font
 * asset, which is loaded into the activity's shared typeface field before the dialog closes and
 * the activity's text preview takes the typeface. Only the position is read; the row id and view
 * are ignored. The order of rows in the list built from activity.fontPaths must therefore match
 * this position-to-file numbering, or the preview shows a different font from the one tapped.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontRowClickListener implements android.widget.AdapterView.OnItemClickListener {

   /**
    * Used only to reach its activity, whose assets, typeface field and textPreview this listener
    * reads and writes.
    */
   final FontsClickListener parent;
   /**
    * The picker built in FontsClickListener.onClick; each opening passes in a new dialog, so this
    * listener closes only the one it was created with.
    */
   final Dialog dialog;

   FontRowClickListener(FontsClickListener parent, Dialog dialog) {
      super();
      this.parent = parent;
      this.dialog = dialog;
   }

   /**
    * Maps list position i to font file "fonts/font(i+1).ttf", except position 4, which loads
    * "fonts/5.ttf". Positions 0 to 32 are handled, so the list must hold at most 33 entries for
    * every row to change the font.
    */
   public void onItemClick(AdapterView adapterView, View view, int position, long id) {

      // Each branch replaces the activity's shared typeface and then dismisses the picker dialog.
      // The text preview is updated after the chain, once for whichever branch ran.
      if (position == 0) {
    	  // Row 0 maps to font1.ttf. Each branch calls createFromAsset anew, so every tap loads
    	  // the font file again instead of reusing a Typeface from an earlier tap.
    	  parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font1.ttf");
    	  // The typeface field is assigned before dismiss, so the dialog closes only after the new
    	  // font has been loaded.
    	  dialog.dismiss();
       
      }
      else if (position==1) {
    	  // Row 1 loads font2.ttf; the else-if chain stops at the first matching position, so one
    	  // tap runs at most one branch.
    	  parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font2.ttf");
	      dialog.dismiss();
	   }
	   else if (position==2) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font3.ttf");
	      dialog.dismiss();
	   }
	   else if (position==3) {
		   // Row 3 shows the usual rule: 3 + 1 gives font4.ttf.
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font4.ttf");
	      dialog.dismiss();
	   }
	   else if (position==4) {
		   // This path breaks the fontN naming used by every other row, so renaming assets to a
		   // single pattern must keep this file reachable.
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/5.ttf");
	      dialog.dismiss();
	   }
	   else if (position==5) {
		   // The numbering resumes at row 5 with font6.ttf, so no row requests font5.ttf.
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font6.ttf");
	      dialog.dismiss();
	   }
	   else if (position==6) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font7.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==7) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font8.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==8) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font9.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==9) {
		   // Row 9 is the first two-digit name, font10.ttf, and the names are not zero-padded.
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font10.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==10) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font11.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==11) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font12.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==12) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font13.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==13) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font14.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==14) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font15.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==15) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font16.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==16) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font17.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==17) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font18.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==18) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font19.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==19) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font20.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==20) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font21.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==21) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font22.ttf");
	   	  dialog.dismiss();
	   }	   
	   else if (position==22) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font23.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==23) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font24.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==24) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font25.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==25) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font26.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==26) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font27.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==27) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font28.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==28) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font29.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==29) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font30.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==30) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font31.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==31) {
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font32.ttf");
	   	  dialog.dismiss();
	   }
	   else if (position==32) {
		   // Row 32 is the last handled row, and font33.ttf is the highest file name this listener
		   // requests.
		   parent.activity.typeface = Typeface.createFromAsset(parent.activity.getAssets(), "fonts/font33.ttf");
	   	  dialog.dismiss();
	   }

      // This runs for every position, including ones past 32. For those the dialog stays open and
      // the preview is reapplied with the previous typeface.
      parent.activity.textPreview.setTypeface(parent.activity.typeface);
   }
}
