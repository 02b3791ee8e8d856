package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.view.View;

/**
 * Callbacks from DragController. onItemDropped gets the dragged view, then the drop target view.
 */
public interface DragListener
{
	void onDragStart(DragSource source, Object dragInfo, int dragAction);
	void onDragEnd();
	void onItemDropped(View dragged, View target);
}
