/*
 * Toggles the thumbnail panel and rebuilds its strip on every click, even when the click hides the
 * panel. There is one fixed-size button per background path, and each button's click goes to
 * ThumbnailClickListener3.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

class ThumbnailLoadClickListener implements View.OnClickListener{
final PhotoCakeFrameGreetingD owner;	
 ThumbnailLoadClickListener(PhotoCakeFrameGreetingD owner){this.owner=owner;}

	@Override
	public void onClick(View v) {
		owner.editorView.deselect(); 	
		owner.optionsPanel.setVisibility(View.INVISIBLE);
		if(owner.thumbnailPanel.getVisibility()==View.VISIBLE)
			owner.thumbnailPanel.setVisibility(View.INVISIBLE); 
		else	owner.thumbnailPanel.setVisibility(View.VISIBLE); 
		owner.thumbnailStrip.removeAllViews();		
		// The loop stops one short of the list size, so 5 paths give buttons 0 to 3. An empty list
		// makes the bound -1, so no buttons are added.
		for(int i=0;i<(owner.backgroundPaths.size()-1);i++){
			 
			 owner.thumbnailButton=new ImageButton(owner.getApplication());
			
			 // The id is the path's index, which ThumbnailClickListener3 later reads back with
			 // getId.
			 owner.thumbnailButton.setId(i);
			 com.a.a.ak.a(owner.getApplicationContext()).a("file://"+owner.backgroundPaths.get(i)).a(owner.thumbnailButton);
			owner.thumbnailButton.setPadding(5, 5, 5, 5);	owner.thumbnailButton.setAdjustViewBounds(true);
			owner.thumbnailStrip.addView(owner.thumbnailButton); 
			// The layout params are read after addView because the strip supplies them when the
			// child is added.
			ViewGroup.LayoutParams lp=owner.thumbnailButton.getLayoutParams();lp.width=owner.thumbnailWidth;lp.height=owner.thumbnailHeight;	owner.thumbnailButton.setLayoutParams (lp);		
		
		owner.thumbnailButton. setOnClickListener(new ThumbnailClickListener3(this));	}
	}

}
