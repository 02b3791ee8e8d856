/*
 * Gives the background icon pressed feedback: the pressed tint is applied on touch down and the
 * normal tint on touch up.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListenerD implements View.OnTouchListener { 
final PhotoCakeFrameGreetingD screen; ColorFilterTouchListenerD(PhotoCakeFrameGreetingD screen) { this.screen= screen;}
@Override        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {        	
   			if(event.getAction() == MotionEvent.ACTION_DOWN) {
              
              screen.backgroundButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
   			} else if (event.getAction() == MotionEvent.ACTION_UP) {
   				 
              screen.backgroundButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
   			}
   			
   			// Returning false passes the touch on, so click listeners on the icon still fire after
   			// the tint changes.
   			return false;
   		}

	}
