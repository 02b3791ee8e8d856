/*
 * Click handler that stops the animations on four launcher views, starts buttonAnimation on
 * greetings, and records 7 in the activity's selectedButton field.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class AnimateSeventhClickListener implements View.OnClickListener {
    final Name_on_Cake_Launch activity;

    AnimateSeventhClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onlyText.clearAnimation();
        activity.nameOnCake.clearAnimation();
        activity.photoCake.clearAnimation();
        activity.creations.clearAnimation();
        activity.greetings.startAnimation(activity.buttonAnimation);
        activity.selectedButton = 7;


    }
}
