/*
 * Closes the dialog passed in at construction, whichever view this click handler is attached to.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener{
final PhotoCakeFrameGreetingD screen;final Dialog dialog; DialogDismissClickListener3(PhotoCakeFrameGreetingD screen,Dialog dialog){
this.screen=screen;this.dialog=dialog;	
 }
@Override
public void onClick(View arg0) {
	dialog.dismiss();
}

	}
