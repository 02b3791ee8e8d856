/*
 * Toggles the thumbnail panel and rebuilds its strip on every click, even when the click hides the
 * panel. There is one fixed-size button per background path, and each button's click goes to
 * ThumbnailClickListener3.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

class ThumbnailLoadClickListener implements View.OnClickListener{
final PhotoCakeFrameGreetingD owner;	
 ThumbnailLoadClickListener(PhotoCakeFrameGreetingD owner){this.owner=owner;}

	@Override
	public void onClick(View v) {
		owner.matrixListener.update(); 	
		owner.topScroll.setVisibility(View.INVISIBLE);
		if(owner.bottomScroll.getVisibility()==View.VISIBLE)
			owner.bottomScroll.setVisibility(View.INVISIBLE); 
		else	owner.bottomScroll.setVisibility(View.VISIBLE); 
		owner.bottomLayout.removeAllViews();		
		// The loop stops one short of the list size, so 5 paths give buttons 0 to 3. An empty list
		// makes the bound -1, so no buttons are added.
		for(int i=0;i<(owner.photoPaths.size()-1);i++){
			 
			 owner.imageButton=new ImageButton(owner.getApplication());
			
			 // The id is the path's index, which ThumbnailClickListener3 later reads back with
			 // getId.
			 owner.imageButton.setId(i);
			 Picasso.with(owner.getApplicationContext()).load("file://"+owner.photoPaths.get(i)).into(owner.imageButton);
			owner.imageButton.setPadding(5, 5, 5, 5);	owner.imageButton.setAdjustViewBounds(true);
			owner.bottomLayout.addView(owner.imageButton); 
			// The layout params are read after addView because the strip supplies them when the
			// child is added.
			ViewGroup.LayoutParams lp=owner.imageButton.getLayoutParams();lp.width=owner.frameWidth;lp.height=owner.frameHeight;	owner.imageButton.setLayoutParams (lp);		
		
		owner.imageButton. setOnClickListener(new ThumbnailClickListener3(this));	}
	}

}
