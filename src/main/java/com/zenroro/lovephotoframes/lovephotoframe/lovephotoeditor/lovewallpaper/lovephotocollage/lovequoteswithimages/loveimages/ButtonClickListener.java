package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final Grettings greetings;

    ButtonClickListener(Grettings grettings) {
        this.greetings = grettings;
    }

    @Override
    public void onClick(View view) {
        // Closes the panels without applying changes, unlike GreetingsClickListener.
        this.greetings.closePanels();
    }
}
