package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.view.View;

/**
 * A view that can be dragged.
 */
public interface DragSource
{
	boolean allowDrag();
	void onDropCompleted(View target, boolean success);
}
