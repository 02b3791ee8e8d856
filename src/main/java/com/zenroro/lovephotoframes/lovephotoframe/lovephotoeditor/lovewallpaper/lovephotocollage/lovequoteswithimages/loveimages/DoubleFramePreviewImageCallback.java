/*
 * Picasso callback for the preview image in the double-frame dialog. On success it only logs the
 * loaded icon path and the row's local path, and on error it logs the same values and puts the
 * warning icon into the image view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Callback;

import android.widget.ImageView;

class DoubleFramePreviewImageCallback implements Callback {
    final DoubleFramePreviewListener listener;
    final ImageView imageView;

    DoubleFramePreviewImageCallback(DoubleFramePreviewListener listener, ImageView imageView) {
        this.listener = listener;
        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        System.out.println("ONE..." + "file://" + listener.adapter.activity.storageDir.getAbsolutePath() +
                "/LoveRomanticPhotoFrames/doubleframes/data/.ic/" + listener.adapter.activity.localNames.get(listener.position) + "..2222...file://" +
                listener.adapter.activity.localPaths.get(listener.position));
    }

    @Override
    public void onError() {
        // Both methods read localNames and localPaths at the listener's position, so that index
        // must exist in each list or get throws.
        System.out.println("ddONE...file://" + listener.adapter.activity.localNames.get(listener.position) + "..2222...file://" +
                listener.adapter.activity.localPaths.get(listener.position));
        // Shows the bundled warning icon in place of the frame Picasso could not load.
        imageView.setImageResource(R.drawable.warning_icon);
    }
}
