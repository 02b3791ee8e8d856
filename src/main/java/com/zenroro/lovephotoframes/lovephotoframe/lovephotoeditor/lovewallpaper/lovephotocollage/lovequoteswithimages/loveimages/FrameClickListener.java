/*
 * Handles a tap on a frame cell. The last position opens singleframedownloadscreen with the
 * current paths, for result 444. Any other position records the selection. It then either opens
 * the gallery picker with request code 1, when both storage permissions are granted, or asks for
 * them.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class FrameClickListener implements View.OnClickListener { 
	final FrameGridAdapter3 adapter; 
	final int position; 
	
	 FrameClickListener(FrameGridAdapter3 adapter, int position) { 
		 this.adapter = adapter;
		 this.position = position;
		 }
	 
	 @Override 
	 public void onClick(View v) { if (position ==
	 adapter.screen.framePathList.size() - 1) { 
		 // The last path in the list is treated as the entry that leads to more frames, so its
		 // index never becomes selectedIndex.
		 Intent intent = new Intent(adapter.screen, singleframedownloadscreen.class);
	  intent.putStringArrayListExtra("icpathsmain",
			  adapter.screen.framePathList); 
			  adapter.screen.startActivityForResult(intent, 444);
	  adapter.screen.overridePendingTransition(R.anim.fade_rm,
	  R.anim.fade1_rm1); } else { adapter.screen.selectedIndex = position; 
	  adapter.screen.pendingAction = 1;
	  
	  // The picker is opened only when both READ and WRITE storage permissions compare equal to
	  // PERMISSION_GRANTED; if either is missing, the screen's requestStoragePermission runs
	  // instead.
	  if (ActivityCompat.checkSelfPermission(adapter.screen, Manifest.permission.READ_EXTERNAL_STORAGE)
	  == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(adapter.screen,
	  Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
	  PackageManager.PERMISSION_GRANTED) { // user has already given permission
	  PhotoPickState.pickSource=1; Intent pickIntent = new Intent(Intent.ACTION_PICK,
	  MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	  adapter.screen.startActivityForResult(pickIntent, 1); } else{
	  // request storage permission if not already given
	  adapter.screen.requestStoragePermission(); } }
	  } 
	 }
