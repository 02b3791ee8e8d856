package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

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
        this.owner.clearSelection();
        this.owner.optionsPanel.setVisibility(4);
        // Each tap toggles the panel but always rebuilds the thumbnails, even when hiding it.
        if (this.owner.thumbPanel.getVisibility() == 0) {
            this.owner.thumbPanel.setVisibility(4);
        } else {
            this.owner.thumbPanel.setVisibility(0);
        }
        // Cleared first so repeated taps do not stack duplicate thumbnails.
        this.owner.thumbContainer.removeAllViews();
        // The last path is skipped, the same slot the grid reserves for its download entry. A list
        // of 0 or 1 paths adds nothing.
        for (int i = 0; i < this.owner.imagePaths.size() - 1; i++) {
            this.owner.thumbButton = new ImageButton(this.owner.getApplication());
            // The view id holds the path index of each thumbnail.
            this.owner.thumbButton.setId(i);
            com.a.a.ak.a(this.owner.getApplicationContext()).a("file://" + ((String) this.owner.imagePaths.get(i))).a(this.owner.thumbButton);
            this.owner.thumbButton.setPadding(5, 5, 5, 5);
            this.owner.thumbButton.setAdjustViewBounds(true);
            this.owner.thumbContainer.addView(this.owner.thumbButton);
            // Layout params exist only after addView, so sizing must follow it.
            ViewGroup.LayoutParams layoutParams = this.owner.thumbButton.getLayoutParams();
            layoutParams.width = this.owner.thumbWidth;
            layoutParams.height = this.owner.thumbHeight;
            this.owner.thumbButton.setLayoutParams(layoutParams);
            // thumbButton is overwritten on each pass and ends pointing at the last thumbnail.
            this.owner.thumbButton.setOnClickListener(new GalleryThumbClickListener(this));
        }
    }
}
