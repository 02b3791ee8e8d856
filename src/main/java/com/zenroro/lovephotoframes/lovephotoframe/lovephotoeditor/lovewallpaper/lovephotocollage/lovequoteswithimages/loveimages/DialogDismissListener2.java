/*
 * Click handler for the dialog's cancel icon: it dismisses the dialog and leaves the screen and
 * its result as they were.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	
	final ImageItemClickListener itemListener;
	final Dialog dialog;
	
	DialogDismissListener2(ImageItemClickListener itemListener, Dialog dialogbox)
	{
		this.itemListener = itemListener;
		dialog = dialogbox;
	}

	@Override
	public void onClick(View v) {
	dialog.dismiss();
	}
}
