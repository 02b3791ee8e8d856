package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

/**
 * Click handler that marks option 4 as selected and moves the highlight animation to it.
 */
class AnimateFourthClickListener implements View.OnClickListener {
    final Name_on_Cake_Launch activity;

    AnimateFourthClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Clears the highlight on the other options so only one animates.
        activity.firstOption.clearAnimation();
        activity.thirdOption.clearAnimation();
        activity.secondOption.clearAnimation();
        activity.seventhOption.clearAnimation();
        activity.fourthOption.startAnimation(activity.selectAnimation);
        activity.selectedOption = 4;


    }
}
