/*
 * Sets the screen's background image to the file whose path is at the clicked button's id in
 * backgroundPaths, decoding the full file on every click.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.view.View;

class ThumbnailClickListener3 implements View.OnClickListener{
final ThumbnailLoadClickListener owner;	
 ThumbnailClickListener3(ThumbnailLoadClickListener owner){this.owner=owner;} 

	@Override
	public void onClick(View v) { 		
		owner.owner.frameImageView.setImageBitmap(BitmapFactory.decodeFile((String)owner.owner.photoPaths.get(v.getId())));
	}
	
		}
