/*
 * Handles a tap on a card's thumbnail in one of two modes, chosen by whether the row's ok icon is
 * visible. When it is visible and no download is running, a borderless dialog opens. The dialog
 * shows the stored icon at one and a half times the activity's fit size, with cancel, back and
 * edit buttons that reach the activity through this listener's adapter and position. Otherwise the
 * tap acts like the download button: it checks the network and the downloading flag, then starts
 * the download.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.app.Dialog;
import android.graphics.Color;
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

class DoubleFramePreviewListener implements View.OnClickListener {
    final CardAdapter adapter;
    final ImageView okIcon;
    /**
     * Row index into the activity's lists, used here and by the dialog listeners to pick the entry
     * in localNames.
     */
    final int position;
    final Button downloadingView;
    final ProgressBar progressBar;
    final ImageView downloadIcon;
    final View itemView;

    DoubleFramePreviewListener(CardAdapter adapter,
                               ImageView okIcon,
                               int position,
                               Button downloadingView,
                               ProgressBar progressBar,
                               ImageView downloadIcon,
                               View itemView) {
        this.adapter = adapter;
        this.okIcon = okIcon;
        this.position = position;
        this.downloadingView = downloadingView;
        this.progressBar = progressBar;
        this.downloadIcon = downloadIcon;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The ok icon's visibility stands for the installed state, so it decides between opening
        // the preview and starting a download.
        if (okIcon.getVisibility() == View.VISIBLE) {
            if (!adapter.activity.downloading) {
                final Dialog dialog = new Dialog(adapter.activity);
                // Must come before setContentView, because Android rejects window feature requests
                // once content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.show_image_dialog);
                // A transparent window background removes the default dialog frame, so only the
                // layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                Button back = (Button) dialog.findViewById(R.id.back);
                RelativeLayout mainLayout = (RelativeLayout) dialog.findViewById(R.id.maindialogid);
                Button edit = (Button) dialog.findViewById(R.id.edit);
                ImageView downloadedimage = (ImageView) dialog.findViewById(R.id.downloadedimage);
                LinearLayout buttonRow = (LinearLayout) dialog.findViewById(R.id.dialoglinear);

                ViewGroup.LayoutParams imageParams = downloadedimage.getLayoutParams();
                // Integer division sets the size: a fitWidth of 300 gives 300 + 150 = 450, and an
                // odd 301 gives 301 + 150 = 451.
                imageParams.width = adapter.activity.fitWidth + (adapter.activity.fitWidth / 2);
                imageParams.height = adapter.activity.fitHeight + (adapter.activity.fitHeight / 2);
                downloadedimage.setLayoutParams(imageParams);

                ViewGroup.LayoutParams mainParams = mainLayout.getLayoutParams();
                // The container and button row get the same width as the image so all three line
                // up.
                mainParams.width = adapter.activity.fitWidth + (adapter.activity.fitWidth / 2);
                mainLayout.setLayoutParams(mainParams);

                ViewGroup.LayoutParams rowParams = buttonRow.getLayoutParams();
                rowParams.width = adapter.activity.fitWidth + (adapter.activity.fitWidth / 2);
                buttonRow.setLayoutParams(rowParams);

                Picasso.with(adapter.activity.getApplicationContext())
                        .load("file://" + adapter.activity.storageDir.getAbsolutePath() +
                                "/LoveRomanticPhotoFrames/doubleframes/data/.ic/" + adapter.activity.localNames.get(position))
                        .into(downloadedimage, new DoubleFramePreviewImageCallback(this, downloadedimage));

                ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
                // Each button listener receives this listener and the dialog, so it can dismiss
                // the dialog and reach the activity through adapter.
                cancel.setOnClickListener(new DoubleFrameCancelClickListener(this, dialog));
                back.setOnClickListener(new DoubleFrameBackClickListener(this, dialog));
                edit.setOnClickListener(new DoubleFrameEditClickListener(this, dialog));

                dialog.show();
            } else {
                Toast.makeText(adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.activity.isNetworkConnected()) {
                if (!adapter.activity.downloading) {
                    // Follows the same steps as the download button: hide the row's download
                    // controls, disable the icon, then start the download for the tapped view's
                    // id.
                    downloadingView.setVisibility(View.INVISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    downloadIcon.setEnabled(false);
                    downloadIcon.setVisibility(View.INVISIBLE);
                    // The bar was hidden just above, so this condition always holds here.
                    if (progressBar.getVisibility() == View.INVISIBLE) {
                        adapter.activity.startDownload(itemView, v.getId());
                    }
                } else {
                    Toast.makeText(adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(adapter.activity.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
