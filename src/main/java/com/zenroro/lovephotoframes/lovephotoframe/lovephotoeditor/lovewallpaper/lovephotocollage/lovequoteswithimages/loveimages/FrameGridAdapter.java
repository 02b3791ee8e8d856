/*
 * Builds each grid card from the screen's parallel lists. iconUrls gives the thumbnail that
 * Picasso loads. installedFlags and doneFlags pick the Install, Downloading or Installed state.
 * progressList feeds a per-card ProgressWatcherThread. Cards are inflated new on every call, and
 * the item position is written into view ids so click listeners can pass it to startDownload. Icon
 * clicks go to DownloadButtonClickListener and thumbnail clicks go to ImageItemClickListener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Grid adapter that draws one card per entry in iconUrls. The parallel lists installedFlags,
 * doneFlags and progressList must be at least as long as iconUrls.
 */
public class FrameGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * getCount follows iconUrls.size(), so every list read by position in getView must grow and
	 * shrink with it.
	 */
	final nameframedownloadscreen screen;

	public FrameGridAdapter(nameframedownloadscreen screen, Context context) {
		super();
		this.screen = screen;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return screen.iconUrls.size();
	}

	@Override
	public Object getItem(int position) {

		// No item objects are exposed; all card data is read from the screen's lists by position.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent builds a new card on each call; convertView is not reused.
		View itemView = screen.getLayoutInflater().inflate( R.layout.list_item_card_big, null );
		 
		final ImageView  downloadIcon=(ImageView)itemView.findViewById(R.id.btnDownload);
		 
		final TextView  statusText=(TextView)itemView.findViewById(R.id.downloadstatus);
		final Button downloadingButton=(Button)itemView.findViewById(R.id.downloading_status);
		final ProgressBar progressBar=(ProgressBar)itemView.findViewById(R.id.downloadprogressbar);
		final ImageView  preview=(ImageView)itemView.findViewById(R.id.ColImgPath);
		final ImageView okIcon=(ImageView)itemView.findViewById(R.id.btnok);
		ViewGroup.LayoutParams previewParams = preview.getLayoutParams();
		// 16dp converted to pixels: at density 2.0 it is 32px, so a 1080-wide screen gives a
		// preview 1048 pixels wide.
		float margin=  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, screen.getResources().getDisplayMetrics());
		// The indicator's background is an animation-list. It is started here so it animates
		// whenever the button is visible.
		downloadingButton.setBackgroundResource(R.drawable.animationdownloading);
		AnimationDrawable drawable=(AnimationDrawable)downloadingButton.getBackground();
		drawable.start();
		previewParams.width = (int)(screen.screenWidth-margin);		
		// Nine tenths of the screen height less the margin: for a height of 1920 at density 2.0
		// this is 1920-192-32 = 1696 pixels.
		previewParams.height= (int)((screen.screenHeight-(screen.screenHeight/10))-margin);

		preview.setLayoutParams(previewParams);
		preview.setScaleType(ImageView.ScaleType.FIT_XY);
		// the view ids carry the item position for the click listeners
		preview.setId(position);
		downloadIcon.setId(position);
	
		System.out.println("KKK..val.."+screen.installedFlags.get(position));
		// installedFlags true gives Installed. Otherwise doneFlags false gives Install and
		// doneFlags true gives the downloading state.
		if(!screen.installedFlags.get(position)){
			 if(!screen.doneFlags.get(position)){
				statusText.setText("Install");
				okIcon.setVisibility(View.INVISIBLE);
				downloadIcon.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				
				downloadingButton.setVisibility(View.INVISIBLE);
			 }
			 else{
				 
				// A watcher thread is started each time a downloading item is drawn. It loops
				// until interrupted and keeps polling progressList.
				new ProgressWatcherThread(FrameGridAdapter.this,position,progressBar,statusText,downloadingButton,downloadIcon,okIcon).start();
		         // Progress up to 100 shows the downloading views. Once progress reaches 100 the
		         // watcher thread switches the card to Installed.
		         if(!(screen.progressList.get(position)>100)){
		        	 
		        	 downloadIcon.setVisibility(View.INVISIBLE);
		        	 statusText.setText("Downloading...");
		        	 progressBar.setVisibility(View.VISIBLE);
		        	 
		        	 downloadingButton.setVisibility(View.VISIBLE);
		         }
		         }
			}
		else{
			downloadIcon.setVisibility(View.INVISIBLE);
			okIcon.setVisibility(View.VISIBLE);
			statusText.setText("Installed");
		}

		// The thumbnail loads asynchronously. If it fails, ImageLoadCallback3 hides the indicators
		// and shows a fallback icon.
		Picasso.with(screen.getApplicationContext())
				.load(screen.iconUrls.get(position))
				.into(preview, new ImageLoadCallback3(this,downloadingButton,progressBar,preview));

		// The constructor's Button slot takes downloadingButton and its ImageView slot takes the
		// download icon.
		downloadIcon.setOnClickListener(new DownloadButtonClickListener(this, downloadingButton, progressBar, downloadIcon, itemView));
		preview.setOnClickListener(new ImageItemClickListener(this, okIcon, position, downloadingButton, progressBar, downloadIcon, itemView));
		return itemView;
	}

	}
