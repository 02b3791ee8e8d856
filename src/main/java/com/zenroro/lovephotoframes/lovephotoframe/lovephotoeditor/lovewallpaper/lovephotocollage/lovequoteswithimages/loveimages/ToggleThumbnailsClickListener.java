/*
 * Flips the bottom thumbnail strip between visible and invisible, and always hides the top strip.
 * On every click it also rebuilds the strip's buttons from the editor's imagePaths. Each button
 * loads its file through Picasso, takes the editor's scaled width and height, and carries its list
 * index as its view id for ThumbnailClickListener2.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import com.squareup.picasso.Picasso;

class ToggleThumbnailsClickListener implements android.view.View.OnClickListener {

    final TextFrameGreetingD activity;

    ToggleThumbnailsClickListener(TextFrameGreetingD editframe) {
       super();
       activity = editframe;
    }

    /**
     * The bottom strip toggles between shown and hidden. The top strip is always hidden.
     */
    public void onClick(View view) {
       activity.topScroll.setVisibility(View.INVISIBLE);

       if(activity.bottomScroll.getVisibility() == View.VISIBLE) {
          activity.bottomScroll.setVisibility(View.INVISIBLE);
       } else {
          activity.bottomScroll.setVisibility(View.VISIBLE);
       }

       // Clearing first stops buttons piling up across clicks. The rebuild also runs when the
       // strip has just been hidden.
       activity.bottomBar.removeAllViews();

       // The loop stops before the last entry. With 3 paths only indexes 0 and 1 get buttons, and
       // a list of one or zero paths gives none.
       for(int i=0; i<activity.imagePaths.size()-1; i++) {
          // The shared thumbButton field is overwritten on each pass and ends up holding the last
          // button made.
          activity.thumbButton = new ImageButton(activity.getApplication());
          activity.thumbButton.setId(i);
          Picasso.with(activity.getApplicationContext()).load("file://" + activity.imagePaths.get(i)).into(activity.thumbButton);
          activity.thumbButton.setPadding(5, 5, 5, 5);
          activity.thumbButton.setAdjustViewBounds(true);
          activity.bottomBar.addView(activity.thumbButton);
          // The layout params only exist once addView has attached the button, which is why the
          // size is set after adding it.
          ViewGroup.LayoutParams layoutparams = activity.thumbButton.getLayoutParams();
          layoutparams.width = activity.scaledWidth;
          layoutparams.height = activity.scaledHeight;
          activity.thumbButton.setLayoutParams(layoutparams);
          activity.thumbButton.setOnClickListener(new ThumbnailClickListener2(this));
       }
    }
 }
