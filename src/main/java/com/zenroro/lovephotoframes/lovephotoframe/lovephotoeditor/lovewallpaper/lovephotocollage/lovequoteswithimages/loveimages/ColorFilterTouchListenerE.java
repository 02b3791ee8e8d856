/*
 * Gives the text icon pressed feedback: touch down applies the shared pressed tint and touch up
 * restores the normal tint.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListenerE implements View.OnTouchListener { 
final PhotoCakeFrameGreetingD aq; ColorFilterTouchListenerE(PhotoCakeFrameGreetingD q) { aq= q;}
@Override        public boolean onTouch(android.view.View v, android.view.MotionEvent event) {        	
   			if(event.getAction() == MotionEvent.ACTION_DOWN) {
              
              aq.textButton.setColorFilter(PhotoCakeFrameGreetingD.translucentGrey);
   			} else if (event.getAction() == MotionEvent.ACTION_UP) {
   				 
              aq.textButton.setColorFilter(PhotoCakeFrameGreetingD.clearGrey);
   			}
   			
   			// Returning false leaves the event unconsumed, so the icon's own click handling still
   			// runs.
   			return false;
   		}

	}
