/*
 * Highlights the creations button on the launch activity. It clears the animation on the other
 * four buttons and starts the shared buttonAnimation on this one.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class CreationsClickListener implements View.OnClickListener {

    final Name_on_Cake_Launch activity;

    CreationsClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        activity.greetings.clearAnimation();
        activity.onlyText.clearAnimation();
        activity.photoCake.clearAnimation();
        activity.nameOnCake.clearAnimation();
        activity.creations.startAnimation(activity.buttonAnimation);
        // Selection codes across these listeners are 1 for only text, 2 for creations, 3 for name
        // on cake and 4 for photo cake.
        activity.selectedButton = 2;


    }
}
