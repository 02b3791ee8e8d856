/*
 * Supplies the grid of downloadable frames. The item count and all per-item state come from
 * parallel lists on the activity, indexed by position, so those lists must stay the same length.
 * Each item view shows one of three states (Install, Downloading or Installed) and loads its icon
 * with Picasso. It also wires DownloadClickListener2 and FrameItemClickListener, which start
 * downloads or open a preview.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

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

public class FrameGridAdapter2 extends BaseAdapter {
   final singleframedownloadscreen activity;
   private LayoutInflater inflater;

   public FrameGridAdapter2(singleframedownloadscreen activity, Context context) {
      this.activity = activity;
      this.inflater = LayoutInflater.from(context);
   }

   @Override
   public int getCount() {
      // iconUrls sets the count, and the other lists are read at the same positions, so a shorter
      // list would throw IndexOutOfBoundsException.
      return this.activity.iconUrls.size();
   }

   @Override
   public Object getItem(int position) {
      // Items are read straight from the activity lists by position, so no item object or stable
      // id is supplied.
      return null;
   }

   @Override
   public long getItemId(int position) {
      return 0L;
   }

   @Override
   @SuppressLint({"InflateParams"})
   public View getView(int position, View convertView, ViewGroup parent) {
      // A new view is inflated on every call and convertView is not reused; the listeners and the
      // progress thread bind to this new view.
      View itemView = this.activity.getLayoutInflater().inflate(R.layout.list_item_card_big, (ViewGroup)null);
      ImageView downloadButton = (ImageView)itemView.findViewById(R.id.btnDownload);
      TextView statusText = (TextView)itemView.findViewById(R.id.downloadstatus);
      Button downloadingButton = (Button)itemView.findViewById(R.id.downloading_status);
      ProgressBar progressBar = (ProgressBar)itemView.findViewById(R.id.downloadprogressbar);
      ImageView frameImage = (ImageView)itemView.findViewById(R.id.ColImgPath);
      ImageView doneIcon = (ImageView)itemView.findViewById(R.id.btnok);
      ViewGroup.LayoutParams layoutParams = frameImage.getLayoutParams();
      // Converts 16dp to pixels; for example, 16dp comes to 48px at a density of 3.0.
      float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, this.activity.getResources().getDisplayMetrics());
      // The background becomes an animation drawable, so it can be cast to AnimationDrawable and
      // started.
      downloadingButton.setBackgroundResource(R.drawable.animationdownloading);
      ((AnimationDrawable)downloadingButton.getBackground()).start();
      // Both sizes lose the margin, and the height also loses a tenth; for example frameWidth 540,
      // frameHeight 600 and a 48px margin give 540 - 48 = 492 wide and 600 - 60 - 48 = 492 high.
      layoutParams.width = (int)((float)this.activity.frameWidth - margin);
      layoutParams.height = (int)((float)this.activity.frameHeight - (float)(this.activity.frameHeight / 10) - margin);
      frameImage.setLayoutParams(layoutParams);
      frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
      // The ids are set to the position because the click listeners pass view.getId() to
      // downloadFrame as the item index.
      frameImage.setId(position);
      downloadButton.setId(position);
      if(!((Boolean)this.activity.installedFlags.get(position)).booleanValue()) {
         // For an item that is not installed, this either offers Install or, while a download
         // runs, starts a DownloadProgressThread that moves this view's bar and switches it to
         // Installed at 100.
         if(!((Boolean)this.activity.downloadingFlags.get(position)).booleanValue()) {
            statusText.setText("Install");
            downloadButton.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadingButton.setVisibility(View.INVISIBLE);
         } else {
            (new DownloadProgressThread(this, position, progressBar, statusText, downloadingButton, downloadButton, doneIcon)).start();
            if(((Integer)this.activity.downloadProgress.get(position)).intValue() <= 100) {
               downloadButton.setVisibility(View.INVISIBLE);
               statusText.setText("Downloading...");
               progressBar.setVisibility(View.VISIBLE);
               downloadingButton.setVisibility(View.VISIBLE);
            }
         }
      } else {
         downloadButton.setVisibility(View.INVISIBLE);
         doneIcon.setVisibility(View.VISIBLE);
         statusText.setText("Installed");
      }

      // If the icon fails to load, ImageLoadCallback4 puts in a fallback icon and hides the
      // progress views.
      Picasso.with(this.activity.getApplicationContext()).load((String)this.activity.iconUrls.get(position)).into(frameImage, new ImageLoadCallback4(this, downloadingButton, progressBar, frameImage));
      downloadButton.setOnClickListener(new DownloadClickListener2(this, downloadingButton, progressBar, downloadButton, itemView));
      frameImage.setOnClickListener(new FrameItemClickListener(this, doneIcon, position, downloadingButton, progressBar, downloadButton, itemView));
      return itemView;
   }
}
