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

/**
 * Handles a tap on a preview. If the ok icon is visible, the saved frame opens in a dialog.
 * Otherwise the tap starts a download, just like the download icon.
 */
class ImageItemClickListener implements View.OnClickListener {
	
	final int position;
	final ImageView button;
	final Button imagedownloadbutton;
	final ProgressBar imagedownloadProgressbar;
	final FrameGridAdapter adapter;
	final ImageView imageView;
	final View itemView;
	
	ImageItemClickListener(FrameGridAdapter adap, ImageView view, int pos, Button button, ProgressBar progressbar, ImageView download, View itemview)
	{
		adapter = adap;
		this.button =  view;
		position = pos;
		imagedownloadbutton = button;
		imagedownloadProgressbar = progressbar;
		imageView = download;
		itemView = itemview;
	}

	@Override
	public void onClick(View view) {
		// a visible ok icon means the frame is already installed: show it in a dialog
        if(button.getVisibility()==View.VISIBLE){
        if(!adapter.screen.downloading){
        final Dialog dialog = new Dialog(adapter.screen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE) ;
        dialog.setContentView(R.layout.show_image_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button back=(Button)dialog.findViewById(R.id.back);
        RelativeLayout main=(RelativeLayout)dialog.findViewById(R.id.maindialogid);
    	final Button editbutton=(Button)dialog.findViewById(R.id.edit);
    	ImageView downloadedimage=(ImageView)dialog.findViewById(R.id.downloadedimage);
    	LinearLayout linear=(LinearLayout)dialog.findViewById(R.id.dialoglinear);
    	ViewGroup.LayoutParams param2 = downloadedimage.getLayoutParams();
		// The dialog image is 1.5 times the screen size. For a 1080px width that is 1080 + 540 =
		// 1620px.
		param2.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		param2.height=adapter.screen.screenHeight+( adapter.screen.screenHeight/2);

		downloadedimage.setLayoutParams(param2);
		ViewGroup.LayoutParams param1 = main.getLayoutParams();
		param1.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		
		main.setLayoutParams(param1);
		
		ViewGroup.LayoutParams param5 = linear.getLayoutParams();
		param5.width =  adapter.screen.screenWidth+( adapter.screen.screenWidth/2);
		
		linear.setLayoutParams(param5);
		

    	Picasso.with(adapter.screen.getApplicationContext())
		.load("file://"+adapter.screen.storageDir.getAbsolutePath()+"/LoveRomanticPhotoFrames/nameframes/data/.frames/"+ adapter.screen.frameFileNames.get(position))
		.into(downloadedimage, new PreviewLoadCallback(this,downloadedimage));
	        ImageView  cancel=(ImageView)dialog.findViewById(R.id.cancel);
    	cancel.setOnClickListener(new DialogDismissListener2(this,dialog));
    	back.setOnClickListener(new BackButtonListener(this,dialog));
    	editbutton.setOnClickListener(new EditButtonListener(this,dialog));
	    dialog.show();
        }
        
		else{
			
		Toast.makeText(adapter.screen.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
			
       }
	}
		else{
			if(adapter.screen.isNetworkAvailable()){
		        if(!adapter.screen.downloading){
		        	
		        	imagedownloadbutton.setVisibility(View.INVISIBLE);
		        	imagedownloadProgressbar.setVisibility(View.INVISIBLE);
		        	
		        	imageView.setEnabled(false);
		        	imageView.setVisibility(View.INVISIBLE);
		        	if(imagedownloadProgressbar.getVisibility() == View.INVISIBLE ){
		        	 // view.getId() is the position stored on the preview in getView.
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
