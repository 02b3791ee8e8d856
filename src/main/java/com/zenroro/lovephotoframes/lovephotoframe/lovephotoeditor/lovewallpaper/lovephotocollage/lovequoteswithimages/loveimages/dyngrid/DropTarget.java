/*
 * Gets drag calls from DragController: enter once on arrival, over on each move, exit on leaving
 * or cancel, and on release acceptDrop, whose true result alone leads to onDrop. The offsets are
 * where the finger grabbed the dragged view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

/**
 * A view that receives drag-over and drop calls; x and y are screen coordinates.
 */
public interface DropTarget
{
	void onDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo);
	void onDragEnter(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo);
	void onDragOver(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo);
	void onDragExit(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo);
	boolean acceptDrop(DragSource source, int x, int y, int xOffset, int yOffset, DragView dragView, Object dragInfo);
}
