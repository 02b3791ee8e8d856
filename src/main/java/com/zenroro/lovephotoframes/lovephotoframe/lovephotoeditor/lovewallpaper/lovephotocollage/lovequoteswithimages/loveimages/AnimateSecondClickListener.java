package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Click handler that marks option 2 as selected and moves the highlight animation to it.
 */
class AnimateSecondClickListener implements View.OnClickListener {

    final Name_on_Cake_Launch activity;

    AnimateSecondClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        // Clears the highlight on the other options so only one animates.
        activity.seventhOption.clearAnimation();
        activity.firstOption.clearAnimation();
        activity.fourthOption.clearAnimation();
        activity.thirdOption.clearAnimation();
        activity.secondOption.startAnimation(activity.selectAnimation);
        activity.selectedOption = 2;


    }
}
