/*
 * Tints the photo icon with the shared pressed tint on touch down and restores the normal tint on
 * touch up.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListenerC implements View.OnTouchListener { 
final PhotoCakeFrameGreetingD screen; ColorFilterTouchListenerC(PhotoCakeFrameGreetingD screen) { this.screen= screen;}
@Override        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {        	
   			if(event.getAction() == MotionEvent.ACTION_DOWN) {
              
              screen.changePhotoButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
   			} else if (event.getAction() == MotionEvent.ACTION_UP) {
   				 
              screen.changePhotoButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
   			}
   			
   			// Returning false leaves the event unconsumed, so the photo icon's click handling
   			// still runs.
   			return false;
   		}

	}
