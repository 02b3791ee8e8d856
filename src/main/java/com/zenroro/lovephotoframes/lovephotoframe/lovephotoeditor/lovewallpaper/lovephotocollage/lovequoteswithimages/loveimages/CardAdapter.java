/*
 * Builds one card view per entry of the screen's thumbnail list, choosing which controls show from
 * that row's entries in installedList, downloadingFlags and progressList on the owning
 * doubleframedownloadscreen. A row that is downloading gets a new ProgressWatcher thread that
 * feeds its progress bar and flips the card to Installed at 100. The thumbnail is loaded by
 * Picasso with ImageLoadCallback1, and the download and preview click listeners receive this
 * adapter, the card and its widgets. Every getView call inflates a fresh view and never reuses
 * convertView.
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

/**
 * One card per thumbnail URL. installedList, downloadingFlags and progressList must have an entry
 * for every position in thumbUrls.
 */
public class CardAdapter extends BaseAdapter {

    public CardAdapter(doubleframedownloadscreen activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }
    final doubleframedownloadscreen activity;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        return activity.thumbUrls.size();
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Inflating with a null parent means the root's XML layout params are ignored, and because
        // convertView is ignored each scroll inflates a new card and re-runs all setup below.
        final View view = activity.getLayoutInflater().inflate(R.layout.list_item_card_big, null);
        final ImageView btnDownload = (ImageView) view.findViewById(R.id.btnDownload);
        final TextView statusText = (TextView) view.findViewById(R.id.downloadstatus);
        final Button downloadingButton = (Button) view.findViewById(R.id.downloading_status);
        final ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.downloadprogressbar);
        final ImageView img = (ImageView) view.findViewById(R.id.ColImgPath);
        final ImageView okIcon = (ImageView) view.findViewById(R.id.btnok);
        android.view.ViewGroup.LayoutParams layoutparams = img.getLayoutParams();
        // 16dp converted to pixels for the current density; at density 3 this is 48px.
        float layoutmargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, activity.getResources()
                .getDisplayMetrics());
        // Each new card starts its own downloading animation, visible or not.
        downloadingButton.setBackgroundResource(R.drawable.animationdownloading);
        ((AnimationDrawable) downloadingButton.getBackground()).start();
        // The image fills the screen minus the margin and a tenth of the height; a 1080x1920
        // screen at density 3 gives 1080-48=1032 wide and 1920-192-48=1680 high.
        layoutparams.width = (int) ((float) activity.screenWidth - layoutmargin);
        layoutparams.height = (int) ((float) activity.screenHeight - (float) (activity.screenHeight / 10) - layoutmargin);
        img.setLayoutParams(layoutparams);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        // Replacing these ids with the row position means findViewById with R.id.ColImgPath or
        // R.id.btnDownload no longer finds them inside this card.
        img.setId(position);
        btnDownload.setId(position);
        System.out.println("KKK..val.." + activity.installedList.get(position));
        // Three states: not installed and idle shows Install, not installed and downloading shows
        // progress, installed shows the ok icon.
        if (!activity.installedList.get(position)) {
            if (!activity.downloadingFlags.get(position)) {
                statusText.setText("Install");
                btnDownload.setVisibility(View.VISIBLE);
                okIcon.setVisibility(View.INVISIBLE);
                progressbar.setVisibility(View.INVISIBLE);
                downloadingButton.setVisibility(View.INVISIBLE);
            } else {
                // A watcher thread is started on every rebind of a downloading row, so rebinding
                // the same row repeatedly starts more threads.
                new ProgressWatcher(this, position, progressbar, statusText, downloadingButton,
                        btnDownload, okIcon).start();
                // When progress is above 100 the visibilities are left as inflated from the
                // layout.
                if (activity.progressList.get(position) <= 100) {
                    btnDownload.setVisibility(View.INVISIBLE);
                    statusText.setText("Downloading...");
                    progressbar.setVisibility(View.VISIBLE);
                    downloadingButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            btnDownload.setVisibility(View.INVISIBLE);
            okIcon.setVisibility(View.VISIBLE);
            statusText.setText("Installed");
        }
        // The callback receives the progress widgets as well as the image.
        Picasso.with(activity.getApplicationContext()).load(activity.thumbUrls.get(position))
                .into(img, new ImageLoadCallback1(this, downloadingButton, progressbar, img));
        btnDownload.setOnClickListener(new DoubleFrameDownloadListener(this, downloadingButton, progressbar, btnDownload, view));
        img.setOnClickListener(new DoubleFramePreviewListener(this, okIcon, position, downloadingButton, progressbar, btnDownload, view));
        return view;
    }
}
