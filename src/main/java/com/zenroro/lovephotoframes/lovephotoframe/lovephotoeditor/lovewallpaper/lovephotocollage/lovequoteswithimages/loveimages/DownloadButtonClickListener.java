/*
 * Click handler for a grid card's download icon. When the screen reports a network and no download
 * is running, it hides the card's indicator button, progress bar and icon and starts the download
 * for that card. Otherwise it shows a toast that names the reason. ImageItemClickListener repeats
 * the same branch for taps on a thumbnail that is not yet installed.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

class DownloadButtonClickListener implements View.OnClickListener {
	
	final View itemView;
	final Button button;
	final FrameGridAdapter adapter;
	final ImageView downloadIcon;
	final ProgressBar progressBar;
	
	DownloadButtonClickListener(FrameGridAdapter adapter, Button button, ProgressBar progressBar, ImageView downloadIcon, View itemView)
	{
		this.adapter = adapter;
		this.button = button;
		this.progressBar =  progressBar;
		this.downloadIcon = downloadIcon;
		this.itemView = itemView;
	}

	@Override
	public void onClick(View view) {
		
		if(adapter.screen.isNetworkAvailable()){
        if(!adapter.screen.downloading){
        	
        	button.setVisibility(View.INVISIBLE);
        	progressBar.setVisibility(View.INVISIBLE);
        	
        	// A disabled icon no longer delivers clicks, so further taps on this card do not reach
        	// this listener.
        	downloadIcon.setEnabled(false);
        	downloadIcon.setVisibility(View.INVISIBLE);
        	// The bar was hidden two lines above, so this test passes. startDownload then receives
        	// the row view and the clicked icon's id, which getView set to the item position.
        	if(progressBar.getVisibility() == View.INVISIBLE ){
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
