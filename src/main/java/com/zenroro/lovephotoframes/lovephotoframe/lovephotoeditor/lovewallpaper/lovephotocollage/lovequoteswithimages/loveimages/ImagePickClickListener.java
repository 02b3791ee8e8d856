/*
 * Hides the options and thumbnail panels and sets the pick index to 0. When both storage
 * permissions are granted, it launches the gallery picker with request code 1; otherwise it asks
 * the screen to request the permissions.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class ImagePickClickListener implements View.OnClickListener{
final PhotoCakeFrameGreetingD screen;
ImagePickClickListener(PhotoCakeFrameGreetingD screen)
{this.screen=screen;}

	@Override
	public void onClick(View v) { screen.topScroll.setVisibility(View.INVISIBLE);
	 
	 	screen.bottomScroll.setVisibility(View.INVISIBLE);
		screen.permissionMode=0;
		if ((ActivityCompat.checkSelfPermission(screen, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			// PhotoPickState.state is set to 1 only on the granted path. The permission request
			// path leaves it unchanged.
			PhotoPickState.state = 1;
		Intent galleryImgIntent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		screen.startActivityForResult(galleryImgIntent,1);
		}else{screen.requestStoragePermission();}
	}

}
