/*
 * Toggles the bottom thumbnail strip and rebuilds its buttons from the activity's image paths on
 * every click. Each path is loaded by Picasso as a file URI into a new image button, sized to the
 * activity's thumb width and height, with its own thumb click listener.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;

class GalleryRefreshListener implements OnClickListener {
    final Grettings owner;

    GalleryRefreshListener(Grettings grettings) {
        this.owner = grettings;
    }

    @Override
    public void onClick(View view) {
        this.owner.hideAllControls();
        this.owner.topScroll.setVisibility(View.INVISIBLE);
        if (this.owner.bottomScroll.getVisibility() == View.VISIBLE) {
            this.owner.bottomScroll.setVisibility(View.INVISIBLE);
        } else {
            this.owner.bottomScroll.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps repeated clicks from stacking duplicate buttons; the strip is
        // rebuilt even when this click hides it.
        this.owner.linear2Layout.removeAllViews();
        // The last path gets no button: with 4 paths i runs 0 to 2, and with 1 or 0 paths the loop
        // does not run.
        for (int i = 0; i < this.owner.imagePaths.size() - 1; i++) {
            this.owner.thumbButton = new ImageButton(this.owner.getApplication());
            this.owner.thumbButton.setId(i);
            Picasso.with(this.owner.getApplicationContext()).load("file://" + this.owner.imagePaths.get(i)).into(this.owner.thumbButton);
            this.owner.thumbButton.setPadding(5, 5, 5, 5);
            this.owner.thumbButton.setAdjustViewBounds(true);
            this.owner.linear2Layout.addView(this.owner.thumbButton);
            // A view created in code has layout params only after addView, so sizing has to follow
            // adding the button.
            ViewGroup.LayoutParams layoutParams = this.owner.thumbButton.getLayoutParams();
            layoutParams.width = this.owner.thumbWidth;
            layoutParams.height = this.owner.thumbHeight;
            this.owner.thumbButton.setLayoutParams(layoutParams);
            this.owner.thumbButton.setOnClickListener(new GalleryThumbClickListener(this));
        }
    }
}
