/*
 * Picasso callback for the image in the installed-frame dialog. Success only logs the local path
 * and this position's framePaths entry. Failure logs the same entries and puts a warning drawable
 * into the dialog image.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

class PreviewLoadCallback implements Callback {
	
	private final ImageView downloadedimage;
	private final ImageItemClickListener itemListener;
	
	PreviewLoadCallback(ImageItemClickListener itemListener, ImageView downloadedimage)
	{
		this.itemListener = itemListener;
		this.downloadedimage = downloadedimage;
	}

	@Override
	public void onSuccess() {
		   System.out.println("ONE..."+"file://"+itemListener.adapter.screen.storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/nameframes/data/.frames/"+ itemListener.adapter.screen.frameFileNames.get(itemListener.position)+"..2222..."+"file://"+itemListener.adapter.screen.framePaths.get(itemListener.position));
		
	}

	@Override
	public void onError() {
		 System.out.println("ddONE..."+"file://"+itemListener.adapter.screen.frameFileNames.get(itemListener.position)+"..2222..."+"file://"+itemListener.adapter.screen.framePaths.get(itemListener.position));
		 // The warning drawable fills the dialog image so the failed load does not leave it blank.
		 downloadedimage.setImageResource(R.drawable.warning_icon);
	}

}
