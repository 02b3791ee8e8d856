/*
 * Callbacks from the grid for drag start, drag end and item clicks, which carry the position and
 * view id.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.view.View;

public interface DynGridViewListener 
{
	void onDragStarted();
	void onDragEnded();
	void onItemClick(View view, int position,int viewId);
}
