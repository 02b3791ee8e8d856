package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Click handler that marks option 1 as selected and moves the highlight animation to it.
 */
class AnimateFirstClickListener implements View.OnClickListener {

    final Name_on_Cake_Launch activity;

    AnimateFirstClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // Clears the highlight on the other options so only one animates.
        activity.fourthOption.clearAnimation();
        activity.thirdOption.clearAnimation();
        activity.secondOption.clearAnimation();
        activity.seventhOption.clearAnimation();
        activity.firstOption.startAnimation(activity.selectAnimation);
        activity.selectedOption = 1;


    }
}
