/*
 * Supplies the owner screen's frame resources to a list-type view as 80 dp thumbnails,
 * center-cropped.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/*** Adapter showing the image resources as thumbnails*/
public class FrameGalleryAdapter extends BaseAdapter{
	private Context context;	
final PhotoCakeFrameGreetingD owner;
	public FrameGalleryAdapter(PhotoCakeFrameGreetingD owner, Context context){this.owner=owner; this.context = context;
}
	//return number of image resources
	@Override
	public int getCount() {
		// The count is read from the owner's array on each call, so it follows that array if it is
		// replaced.
		return owner.stickerIds.length;
	}
	
	//return item at specified position
	@Override
	public Object getItem(int position) { 
		return owner.stickerIds[position];
	}
	
	//item IDs are not used
	@Override
	public long getItemId(int position) { 
		// Every item reports id 0.
		return 0;
	}
	
	//return view at specified position
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {    
		//create layout parameters
		LinearLayout.LayoutParams galleryImageViewParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		//set image size
		galleryImageViewParams.width=PhotoCakeFrameGreetingD.dpToPx(owner, 80);galleryImageViewParams.height=PhotoCakeFrameGreetingD.dpToPx(owner, 80);
		// A new ImageView is built on every call and convertView is ignored, so views are never
		// reused.
		ImageView galleryImageView=new ImageView(context); 
		galleryImageView.setImageResource(owner.stickerIds[position]);
		galleryImageView.setScaleType(ImageView.ScaleType.CENTER_CROP); 
		// AbsListView parents such as GridView expect AbsListView.LayoutParams; the LinearLayout
		// params only carry the 80 dp size, converted by dpToPx, into them.
		galleryImageView.setLayoutParams(new AbsListView.LayoutParams(galleryImageViewParams)); 		
		return galleryImageView;
	}
	
}
