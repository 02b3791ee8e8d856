/*
 * Drop target whose only reaction to a drag is a change of its drawable's level, driven by
 * DragController's enter, exit and drop calls; it accepts every drop.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.Context;
import android.widget.ImageView;

/**
 * Drop target that stands for deletion. Its drawable shows level 2 while a drag is over it and
 * level 0 otherwise.
 */
public class DeleteZone extends ImageView implements DropTarget
{
	public DeleteZone(Context context, int width, int height)
	{
		super(context);
	}

	@Override
	public void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo)
	{
		// The level is reset on drop as well, because DragController calls onDrop on release
		// without an onDragExit first.
		setImageLevel(0);
	}

	@Override
	public void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo)
	{
		setImageLevel(2);
	}

	@Override
	public void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo)
	{
	}

	@Override
	public void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo)
	{
		setImageLevel(0);
	}

	@Override
	public boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo)
	{
		// Accepting unconditionally means any release over this view counts as a successful drop,
		// so DragController calls onDropCompleted with true and onItemDropped.
		return true;
	}
}
