/*
 * Highlights the only-text button. It clears the other four buttons' animations, starts
 * buttonAnimation on this one and records selection code 1.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class OnlyTextClickListener implements View.OnClickListener {

    final Name_on_Cake_Launch activity;

    OnlyTextClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        activity.photoCake.clearAnimation();
        activity.nameOnCake.clearAnimation();
        activity.creations.clearAnimation();
        activity.greetings.clearAnimation();
        // Starting the animation after the clears leaves this button as the only one of the five
        // animating.
        activity.onlyText.startAnimation(activity.buttonAnimation);
        activity.selectedButton = 1;


    }
}
