/*
 * Click handler for the edit button of the installed-frame dialog. It always dismisses the dialog.
 * With no download running, it ends the screen with code 444, a typeee of "edit", this card's
 * frame file path and the downloaded paths list. Otherwise it shows a wait toast and the screen
 * stays open.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class EditButtonListener implements View.OnClickListener {
	
	final ImageItemClickListener itemListener;
	final Dialog dialog;
	
	EditButtonListener(ImageItemClickListener itemListener, Dialog dialogbox)
	{
		this.itemListener = itemListener;
		dialog = dialogbox;
	}

	@Override
	public void onClick(View v) {
		 dialog.dismiss();	
	       if(!itemListener.adapter.screen.downloading){
				Intent resultIntent = new Intent();
				resultIntent.putExtra("typeee","edit");
				// The path is the storage directory, then the fixed .frames folder, then the name
				// stored at this card's position in frameFileNames. LoadFramesTask stores that
				// name as an empty string, which yields the folder path itself.
				resultIntent.putExtra("icpathvalll", itemListener.adapter.screen.storageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/nameframes/data/.frames/" + itemListener.adapter.screen.frameFileNames.get(itemListener.position));
				resultIntent.putStringArrayListExtra("downloadedphotoframepaths", itemListener.adapter.screen.downloadedPaths);
				
				itemListener.adapter.screen.setResult(444, resultIntent);
		itemListener.adapter.screen.finish();
		itemListener.adapter.screen.overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
       }
			else{
        	Toast.makeText(itemListener.adapter.screen.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
			}
	}

}
