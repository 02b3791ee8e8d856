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
	final nameframedownloadscreen screen;

	public FrameGridAdapter(nameframedownloadscreen main, Context context) {
		super();
		this.screen = main;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return screen.iconUrls.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh view is inflated on every call and convertView is never reused. Each call
		// therefore also builds new listeners and may start a new watcher thread.
		View itemView = screen.getLayoutInflater().inflate( R.layout.list_item_card_big, null );
		 
		final ImageView  download=(ImageView)itemView.findViewById(R.id.btnDownload);
		 
		final TextView  status=(TextView)itemView.findViewById(R.id.downloadstatus);
		final Button downloadanim=(Button)itemView.findViewById(R.id.downloading_status);
		final ProgressBar progressbar=(ProgressBar)itemView.findViewById(R.id.downloadprogressbar);
		final ImageView  preview=(ImageView)itemView.findViewById(R.id.ColImgPath);
		final ImageView okim=(ImageView)itemView.findViewById(R.id.btnok);
		ViewGroup.LayoutParams param = preview.getLayoutParams();
		// 16dp converted to pixels. On a density of 2.0 this is 32px, so a 1080px wide screen
		// gives a 1048px preview.
		float margin=  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, screen.getResources().getDisplayMetrics());
		downloadanim.setBackgroundResource(R.drawable.animationdownloading);
		AnimationDrawable drawable=(AnimationDrawable)downloadanim.getBackground();
		drawable.start();
		param.width = (int)(screen.screenWidth-margin);		
		// Height is the screen minus a tenth of it, minus the margin. For a 1920px screen and a
		// 32px margin that is 1920 - 192 - 32 = 1696px.
		param.height= (int)((screen.screenHeight-(screen.screenHeight/10))-margin);

		preview.setLayoutParams(param);
		preview.setScaleType(ImageView.ScaleType.FIT_XY);
		// the view ids carry the item position for the click listeners
		preview.setId(position);
		// The download click listener passes view.getId() to startDownload, so this id is the item
		// position.
		download.setId(position);
	
		System.out.println("KKK..val.."+screen.installedFlags.get(position));
		// There are three states: installed, downloading, or neither (shows "Install").
		if(!screen.installedFlags.get(position)){
			 if(!screen.doneFlags.get(position)){
				status.setText("Install");
				okim.setVisibility(View.INVISIBLE);
				download.setVisibility(View.VISIBLE);
				progressbar.setVisibility(View.INVISIBLE);
				
				downloadanim.setVisibility(View.INVISIBLE);
			 }
			 else{
				 
				// A watcher thread is started each time a downloading item is drawn. It loops
				// until interrupted and keeps polling progressList.
				new ProgressWatcherThread(FrameGridAdapter.this,position,progressbar,status,downloadanim,download,okim).start();
		         // The downloading widgets are shown only while progress is 100 or below.
		         if(!(screen.progressList.get(position)>100)){
		        	 
		        	 download.setVisibility(View.INVISIBLE);
		        	 status.setText("Downloading...");
		        	 progressbar.setVisibility(View.VISIBLE);
		        	 
		        	 downloadanim.setVisibility(View.VISIBLE);
		         }
		         }
			}
		else{
			download.setVisibility(View.INVISIBLE);
			okim.setVisibility(View.VISIBLE);
			status.setText("Installed");
		}

		Picasso.with(screen.getApplicationContext())
				.load(screen.iconUrls.get(position))
				.into(preview, new ImageLoadCallback3(this,downloadanim,progressbar,preview));

		// The constructor's Button slot takes downloadanim and its ImageView slot takes the
		// download icon.
		download.setOnClickListener(new DownloadButtonClickListener(this, downloadanim, progressbar, download, itemView));
		preview.setOnClickListener(new ImageItemClickListener(this, okim, position, downloadanim, progressbar, download, itemView));
		return itemView;
	}

	}
