/*
 * Handles a tap on a greetings frame card. If the card's thumbnail is visible, a preview dialog
 * opens showing the stored file, loaded by Picasso. Its back, edit and cancel buttons get
 * listeners that read this object's adapter and position. Otherwise the tap starts a download,
 * with the same network and one-download-at-a-time checks as ItemClickListener. A running download
 * blocks both paths with a wait toast.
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

class PreviewClickListener implements View.OnClickListener {
    final GreetingsFrameAdapter adapter;
    final ImageView thumbnail;
    /**
     * Index into the activity's parallel frame lists. The preview path and the edit result both
     * read frameFileNames at this index.
     */
    final int position;
    final Button downloadButton;
    final ProgressBar progressBar;
    final ImageView imageView;
    final View itemView;

    PreviewClickListener(GreetingsFrameAdapter adapter, ImageView thumbnail, int position, Button downloadButton, ProgressBar progressBar, ImageView imageView, View itemView) {
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.position = position;
        this.downloadButton = downloadButton;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // The thumbnail's visibility alone chooses between opening the preview and starting a
        // download.
        if(this.thumbnail.getVisibility() == View.VISIBLE) {
            if(!this.adapter.activity.isDownloading) {
                Dialog dialog = new Dialog(this.adapter.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.show_image_dialog);
                // A transparent window background leaves only the layout's own views visible; the
                // title bar was removed just above.
                dialog.getWindow()
                        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button backButton = dialog.findViewById(R.id.back);
                RelativeLayout relativeLayout = dialog.findViewById(R.id.maindialogid);
                Button editButton = dialog.findViewById(R.id.edit);
                ImageView previewImage = dialog.findViewById(R.id.downloadedimage);
                LinearLayout linearLayout = dialog.findViewById(R.id.dialoglinear);
                ViewGroup.LayoutParams previewParams = previewImage.getLayoutParams();
                // The preview is 1.5 times the frame size, using integer halves. For example,
                // frameWidth 301 gives 301 + 150 = 451.
                previewParams.width = adapter.activity.frameWidth + adapter.activity.frameWidth / 2;
                previewParams.height = this.adapter.activity.frameHeight + this.adapter.activity.frameHeight / 2;
                previewImage.setLayoutParams(previewParams);
                // The outer layout and the button row are set to the same width as the preview.
                ViewGroup.LayoutParams layoutParams3 = relativeLayout.getLayoutParams();
                layoutParams3.width = adapter.activity.frameWidth + adapter.activity.frameWidth / 2;
                relativeLayout.setLayoutParams(layoutParams3);
                ViewGroup.LayoutParams layoutParams4 = linearLayout.getLayoutParams();
                layoutParams4.width = adapter.activity.frameWidth + adapter.activity.frameWidth / 2;
                linearLayout.setLayoutParams(layoutParams4);
                Picasso.with(this.adapter.activity.getApplicationContext())
                    .load("file://" + this.adapter.activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/" + this.adapter.activity.frameFileNames.get(this.position))
                    .into(previewImage, new PreviewImageCallback(this, previewImage));
                ((ImageView)dialog.findViewById(R.id.cancel)).setOnClickListener(new DialogDismissListener(this, dialog));
                // Each listener holds this dialog, so every button can close it.
                backButton.setOnClickListener(new BackClickListener(this, dialog));
                editButton.setOnClickListener(new EditClickListener(this, dialog));
                dialog.show();
            }
            else {
                Toast.makeText(this.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else if(this.adapter.activity.isNetworkAvailable()) {
            // This branch repeats ItemClickListener's checks and steps for a card without a
            // visible thumbnail.
            if(!this.adapter.activity.isDownloading) {
                this.downloadButton.setVisibility(View.INVISIBLE);
                this.progressBar.setVisibility(View.INVISIBLE);
                this.imageView.setEnabled(false);
                this.imageView.setVisibility(View.INVISIBLE);
                if(this.progressBar.getVisibility() == View.INVISIBLE) {
                    adapter.activity.downloadFrame(this.itemView, view.getId());
                }
            }
            else {
                Toast.makeText(this.adapter.activity.getApplicationContext(), "Please Wait until image is downloaded", Toast.LENGTH_SHORT)
                        .show();
            }
        }
        else {
            Toast.makeText(this.adapter.activity.getApplicationContext(), "No Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
