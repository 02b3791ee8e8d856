package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;

class GreetingsClickListener implements View.OnClickListener {
    final Grettings greetings;

    GreetingsClickListener(Grettings grettings) {
        this.greetings = grettings;
    }

    @Override
    public void onClick(View view) {
        // Closes the panels first and then applies the edits.
        this.greetings.closePanels();
        this.greetings.applyChanges();
    }
}
