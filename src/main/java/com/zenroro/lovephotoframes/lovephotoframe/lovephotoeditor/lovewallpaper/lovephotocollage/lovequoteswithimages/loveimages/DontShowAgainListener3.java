/*
 * Click handler that writes show_dialog1 as false into the screen's shared preferences and then
 * dismisses the screen's info dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.SharedPreferences;
import android.view.View;

class DontShowAgainListener3 implements View.OnClickListener {
	
	final singleframedownloadscreen screen;
	
	DontShowAgainListener3(singleframedownloadscreen screen)
	{
		this.screen = screen;
	}


	public void onClick(View v) {
		 SharedPreferences.Editor editor = screen.prefs.edit();	            
        editor.putBoolean("show_dialog1",false);	          
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
        screen.infoDialog.dismiss();
	}
}
