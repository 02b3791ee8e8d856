/*
 * Tints the save icon with the shared pressed tint on touch down and returns it to the normal tint
 * on touch up.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListenerG implements View.OnTouchListener { 
final PhotoCakeFrameGreetingD screen; ColorFilterTouchListenerG(PhotoCakeFrameGreetingD screen) { this.screen= screen;}
@Override        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {        	
   			if(event.getAction() == MotionEvent.ACTION_DOWN) {
              
              screen.saveButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
   			} else if (event.getAction() == MotionEvent.ACTION_UP) {
   				 
              screen.saveButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
   			}
   			
   			// Returning false keeps the event flowing, so the save icon's click listener still
   			// receives it.
   			return false;
   		}

	}
