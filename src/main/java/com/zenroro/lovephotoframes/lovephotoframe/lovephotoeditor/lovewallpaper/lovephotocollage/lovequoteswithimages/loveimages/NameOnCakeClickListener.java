/*
 * Highlights the name-on-cake button. The other four buttons lose their animation, this one starts
 * the shared buttonAnimation, and selectedButton becomes 3.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class NameOnCakeClickListener implements View.OnClickListener {
    final Name_on_Cake_Launch activity;

    NameOnCakeClickListener(Name_on_Cake_Launch activity) {
        this.activity = activity;
    }

    public void onClick(View view) {

        activity.onlyText.clearAnimation();
        activity.photoCake.clearAnimation();
        activity.creations.clearAnimation();
        activity.greetings.clearAnimation();
        // The four clears run first, so after this click this is the only one of the five buttons
        // still animating.
        activity.nameOnCake.startAnimation(activity.buttonAnimation);
        activity.selectedButton = 3;


    }
}
