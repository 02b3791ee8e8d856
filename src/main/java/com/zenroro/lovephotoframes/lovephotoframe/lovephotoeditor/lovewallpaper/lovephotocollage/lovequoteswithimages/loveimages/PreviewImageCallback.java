/*
 * Picasso callback for the preview dialog image. A successful load only prints the full file path.
 * A failed load prints the stored file name and shows a warning drawable in place of the frame.
 * Both read frameFileNames at the parent's position.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

class PreviewImageCallback implements Callback {
    final PreviewClickListener parent;
    final ImageView imageView;

    PreviewImageCallback(PreviewClickListener parent, ImageView imageView) {
        this.parent = parent;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        System.out.println("ONE...file://" + this.parent.adapter.activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/" + this.parent.adapter.activity.frameFileNames.get(this.parent.position));
    }

    @Override
    public void onError() {
        System.out.println("ddONE...file://" + this.parent.adapter.activity.frameFileNames.get(this.parent.position));
        // The dialog stays open with the warning image, so its back and edit buttons remain
        // available.
        this.imageView.setImageResource(R.drawable.warning_icon);
    }
}
