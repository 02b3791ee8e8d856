/*
 * Click handler for the back button of the installed-frame dialog. It closes the dialog and ends
 * the grid screen with result code 444, a typeee extra of "back" and the list of downloaded frame
 * paths.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class BackButtonListener implements View.OnClickListener {
	
	final ImageItemClickListener itemListener;
	final Dialog dialog;
	
	BackButtonListener(ImageItemClickListener itemListener, Dialog dialogbox)
	{
		this.itemListener = itemListener;
		dialog = dialogbox;
	}

	@Override
	public void onClick(View v) {
		 dialog.dismiss();	
		Intent resultIntent = new Intent();
		resultIntent.putExtra("typeee","back");
		resultIntent.putStringArrayListExtra("downloadedphotoframepaths", itemListener.adapter.screen.downloadedPaths);
		// EditButtonListener returns the same code 444, so the typeee extra is the only thing that
		// tells the two outcomes apart.
		itemListener.adapter.screen.setResult(444, resultIntent);
		itemListener.adapter.screen.finish();
		itemListener.adapter.screen.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
		
	}

}
