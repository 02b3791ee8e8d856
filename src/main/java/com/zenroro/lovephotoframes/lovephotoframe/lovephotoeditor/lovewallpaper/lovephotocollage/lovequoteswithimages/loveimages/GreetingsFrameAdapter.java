/*
 * Supplies the greetings download grid with one card per entry of the activity's iconUrls. getView
 * inflates a fresh card and sizes its thumbnail from the activity's frameWidth and frameHeight. It
 * then shows one of three states from the per-position lists: installed, downloading with a
 * GreetingsProgressThread polling progress, or install. Finally it loads the thumbnail with
 * Picasso and wires the download icon to ItemClickListener and the thumbnail to
 * PreviewClickListener.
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

public class GreetingsFrameAdapter extends BaseAdapter {
    final greetingsdownloadscreen activity;
    private LayoutInflater inflater;

    public GreetingsFrameAdapter(greetingsdownloadscreen activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows iconUrls, so downloadedFlags, downloadingFlags and progressList need
        // at least as many entries or getView throws.
        return activity.iconUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects or ids are exposed, and rows are looked up by position in the activity's
        // lists.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call while convertView is not reused, so each call
        // builds fresh listeners for the row.
        View itemView = activity.getLayoutInflater().inflate(R.layout.list_item_card_big, null);
        ImageView downloadIcon = (ImageView) itemView.findViewById(R.id.btnDownload);
        TextView statusText = (TextView) itemView.findViewById(R.id.downloadstatus);
        Button downloadingView = (Button) itemView.findViewById(R.id.downloading_status);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.downloadprogressbar);
        ImageView thumbImage = (ImageView) itemView.findViewById(R.id.ColImgPath);
        ImageView okIcon = (ImageView) itemView.findViewById(R.id.btnok);

        ViewGroup.LayoutParams layoutParams = thumbImage.getLayoutParams();
        // 16dp converted to pixels for the screen's density, then subtracted from both thumbnail
        // sides.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, activity.getResources().getDisplayMetrics());

        downloadingView.setBackgroundResource(R.drawable.animationdownloading);
        ((AnimationDrawable) downloadingView.getBackground()).start();
        // For example, a frameWidth of 300 with a 32px margin (16dp at density 2) gives a width of
        // 268.
        layoutParams.width = (int) (((float) activity.frameWidth) - margin);
        // Height loses a tenth of frameHeight plus the margin, so a frameHeight of 400 with a 32px
        // margin gives 400 - 40 - 32 = 328.
        layoutParams.height = (int) (activity.frameHeight - activity.frameHeight / 10 - margin);
        thumbImage.setLayoutParams(layoutParams);
        thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both the thumbnail and the download icon take the row position as their view id.
        thumbImage.setId(position);
        downloadIcon.setId(position);
        System.out.println("KKK..val.." + activity.downloadedFlags.get(position));
        // The installed state is checked first, so a row flagged both downloaded and downloading
        // shows as installed.
        if (activity.downloadedFlags.get(position)) {
            downloadIcon.setVisibility(View.INVISIBLE);
            okIcon.setVisibility(View.VISIBLE);
            statusText.setText("Installed");
        } else if (activity.downloadingFlags.get(position)) {
            // A polling thread starts on every getView call for a downloading row, so each refresh
            // adds another thread until the flag clears.
            new GreetingsProgressThread(this, position, progressBar, statusText, downloadingView, downloadIcon, okIcon).start();
            // With progress above 100, the views keep their layout defaults.
            if (activity.progressList.get(position) <= 100) {
                downloadIcon.setVisibility(View.INVISIBLE);
                statusText.setText("Downloading...");
                progressBar.setVisibility(View.VISIBLE);
                downloadingView.setVisibility(View.VISIBLE);
            }
        } else {
            statusText.setText("Install");
            downloadIcon.setVisibility(View.VISIBLE);
            okIcon.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            downloadingView.setVisibility(View.INVISIBLE);
        }
        Picasso.with(activity.getApplicationContext()).load(activity.iconUrls.get(position)).into(thumbImage, new ImageLoadCallback2(this, downloadingView, progressBar, thumbImage));
        // The download icon and the thumbnail each get their own listener built from this row's
        // views.
        downloadIcon.setOnClickListener(new ItemClickListener(this, downloadingView, progressBar, downloadIcon, itemView));
        thumbImage.setOnClickListener(new PreviewClickListener(this, okIcon, position, downloadingView, progressBar, downloadIcon, itemView));
        return itemView;
    }
}
