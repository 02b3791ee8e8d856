/*
 * Handles taps on a card's thumbnail. With the ok icon visible and no download running, it opens a
 * borderless dialog one and a half screens in size. The dialog shows the saved frame from the
 * .frames folder and wires its cancel, back and edit controls to their listeners. A card without
 * the ok icon is handled like a tap on the download icon. The listener's adapter and position are
 * what the dialog listeners read to build their results.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

class ImageItemClickListener implements View.OnClickListener {
	
	/**
	 * Position captured when getView built the card. It indexes frameFileNames for the dialog
	 * image and for the edit path.
	 */
	final int position;
	final ImageView okIcon;
	final Button downloadStatus;
	final ProgressBar downloadProgressBar;
	final FrameGridAdapter adapter;
	final ImageView downloadIcon;
	final View itemView;
	
	ImageItemClickListener(FrameGridAdapter adapter, ImageView okIcon, int position, Button downloadStatus, ProgressBar downloadProgressBar, ImageView downloadIcon, View itemView)
	{
		this.adapter = adapter;
		this.okIcon =  okIcon;
		this.position = position;
		this.downloadStatus = downloadStatus;
		this.downloadProgressBar = downloadProgressBar;
		this.downloadIcon = downloadIcon;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		// a visible ok icon means the frame is already installed: show it in a dialog
        if(okIcon.getVisibility()==View.VISIBLE){
        if(!adapter.screen.downloading){
        final Dialog dialog = new Dialog(adapter.screen);
        // A window feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
        dialog.setContentView(R.layout.show_image_dialog);
        // A transparent window background drops the default dialog frame, so only the layout's own
        // content shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button back=(Button)dialog.findViewById(R.id.back);
        RelativeLayout main=(RelativeLayout)dialog.findViewById(R.id.maindialogid);
    	final Button editButton=(Button)dialog.findViewById(R.id.edit);
    	ImageView downloadedimage=(ImageView)dialog.findViewById(R.id.downloadedimage);
    	LinearLayout linear=(LinearLayout)dialog.findViewById(R.id.dialoglinear);
    	ViewGroup.LayoutParams imageParams = downloadedimage.getLayoutParams();
		// Width and height are 1.5 times the screen size with integer halving: a 1080x1920 screen
		// gives 1620x2880.
		imageParams.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		imageParams.height=adapter.screen.screenHeight+( adapter.screen.screenHeight/2);

		downloadedimage.setLayoutParams(imageParams);
		ViewGroup.LayoutParams mainParams = main.getLayoutParams();
		// The outer layout and the linear row get the same width as the image so all three line
		// up.
		mainParams.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		
		main.setLayoutParams(mainParams);
		
		ViewGroup.LayoutParams linearParams = linear.getLayoutParams();
		linearParams.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		
		linear.setLayoutParams(linearParams);
		

    	Picasso.with(adapter.screen.getApplicationContext())
		.load("file://"+adapter.screen.storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/nameframes/data/.frames/"+ adapter.screen.frameFileNames.get(position))
		.into(downloadedimage, new PreviewLoadCallback(this,downloadedimage));
	        ImageView  cancel=(ImageView)dialog.findViewById(R.id.cancel);
    	cancel.setOnClickListener(new DialogDismissListener2(this,dialog));
    	back.setOnClickListener(new BackButtonListener(this,dialog));
    	editButton.setOnClickListener(new EditButtonListener(this,dialog));
	    // Each wired listener dismisses the dialog itself; back and edit also finish the screen.
	    dialog.show();
        }
        
		else{
			
		// The downloading flag is shared, so while it is set even installed frames cannot be
		// opened.
		Toast.makeText(adapter.screen.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
			
       }
	}
		else{
			if(adapter.screen.isNetworkAvailable()){
		        if(!adapter.screen.downloading){
		        	
		        	downloadStatus.setVisibility(View.INVISIBLE);
		        	downloadProgressBar.setVisibility(View.INVISIBLE);
		        	
		        	downloadIcon.setEnabled(false);
		        	downloadIcon.setVisibility(View.INVISIBLE);
		        	if(downloadProgressBar.getVisibility() == View.INVISIBLE ){
		        	 // view is the thumbnail, whose id getView set to the position, so
		        	 // startDownload gets the card's position.
		        	 adapter.screen.startDownload(itemView,view.getId());
		    }
		        	
		        }
				else{
						Toast.makeText(adapter.screen.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
		        		}
				    }
				else{
					Toast.makeText(adapter.screen.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
				}
			
		}
	       
	}


}
