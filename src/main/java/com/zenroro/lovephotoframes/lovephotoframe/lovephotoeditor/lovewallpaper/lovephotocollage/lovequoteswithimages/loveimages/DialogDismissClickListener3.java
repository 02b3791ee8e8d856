/*
 * Closes the dialog passed in at construction, whichever view this click handler is attached to.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener{
final PhotoCakeFrameGreetingD q;final Dialog d1; DialogDismissClickListener3(PhotoCakeFrameGreetingD cacpa,Dialog d2){
q=cacpa;d1=d2;	
 }
@Override
public void onClick(View arg0) {
	d1.dismiss();
}

	}
