/*
 * Gives the text icon pressed feedback: touch down applies the shared pressed tint and touch up
 * restores the normal tint.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListenerE implements View.OnTouchListener { 
final PhotoCakeFrameGreetingD screen; ColorFilterTouchListenerE(PhotoCakeFrameGreetingD screen) { this.screen= screen;}
@Override        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {        	
   			if(event.getAction() == MotionEvent.ACTION_DOWN) {
              
              screen.textButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
   			} else if (event.getAction() == MotionEvent.ACTION_UP) {
   				 
              screen.textButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
   			}
   			
   			// Returning false leaves the event unconsumed, so the icon's own click handling still
   			// runs.
   			return false;
   		}

	}
