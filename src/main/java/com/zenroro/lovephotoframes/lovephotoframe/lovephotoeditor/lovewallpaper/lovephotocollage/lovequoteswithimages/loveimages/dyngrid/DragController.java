/*
 * Moves a bitmap snapshot of a view with the finger and sends enter, over, exit and drop calls to
 * registered targets. A host view must feed its intercept and touch events here.
 * onInterceptTouchEvent records the finger position that startDrag then uses as the grab point.
 * After that, both handlers route events to onTouchEvent until a release or cancel ends the drag
 * through endDrag. The drag's state lives in this object's fields, set by startDrag and partly
 * cleared by endDrag.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Runs a drag: startDrag shows a DragView of the view, touch events move it and call the drop
 * targets under the finger (found in screen coordinates), and the release drops on the target.
 */
public class DragController
{
	public static final int DRAG_ACTION = 0;
	private Context context;
	private DragListener listener;
	/**
	 * findTarget checks these from the last added to the first, so a later target wins where two
	 * overlap; each must be a View, since it is cast to one.
	 */
	private ArrayList<DropTarget> dropTargets = new ArrayList<DropTarget>();
	private boolean dragging = false;
	private View dragged;
	private DragSource dragSource;
	private Object dragInfo;
	private DragView dragView;
	private DropTarget lastTarget;
	/**
	 * lastX and lastY hold the finger's last raw screen position, recorded even before a drag
	 * starts; offsetX and offsetY are where the finger sits inside the dragged view.
	 */
	private int lastX, lastY, offsetX, offsetY;

	public DragController(Context context)
	{
		this.context = context;
	}

	public void setDragListener(DragListener listener)
	{
		this.listener = listener;
	}

	public void addDropTarget(DropTarget target)
	{
		dropTargets.add(target);
	}

	public void removeDropTargets()
	{
		dropTargets.clear();
	}

	public boolean isDragging()
	{
		return dragging;
	}

	public void startDrag(View v, DragSource source, Object info, int action)
	{
		// A refused drag changes no state and calls no listener.
		if (!source.allowDrag())
		{
			return;
		}
		dragged = v;
		dragSource = source;
		dragInfo = info;
		int[] loc = new int[2];
		v.getLocationOnScreen(loc);
		// The grab offset comes from the finger position last seen by onInterceptTouchEvent: a
		// finger at 300 and a view left edge at 250 give 50, so the image keeps that spot under
		// the finger.
		offsetX = lastX - loc[0];
		offsetY = lastY - loc[1];
		// Snapshot of the view at its current size; a view not yet laid out has width or height 0,
		// for which createBitmap throws.
		Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(bitmap));
		dragView = new DragView(context, bitmap);
		dragView.show(v.getWindowToken(), loc[0], loc[1]);
		dragging = true;
		// Cleared so that the first move over any target counts as an enter.
		lastTarget = null;
		if (listener != null)
		{
			listener.onDragStart(source, info, action);
		}
	}

	/**
	 * Tracks the finger; once a drag runs, the event is handled here and the rest of the gesture
	 * is taken from the children.
	 */
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (dragging)
		{
			return onTouchEvent(ev);
		}
		lastX = (int) ev.getRawX();
		lastY = (int) ev.getRawY();
		return false;
	}

	public boolean onTouchEvent(MotionEvent ev)
	{
		if (!dragging)
		{
			return false;
		}
		int x = lastX = (int) ev.getRawX();
		int y = lastY = (int) ev.getRawY();
		// The target is found again for every event, so a release uses the view under the finger
		// at that moment.
		DropTarget target = findTarget(x, y);
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_MOVE:
				// A finger moving to 400 with offset 50 puts the image's left edge at 350.
				dragView.move(x - offsetX, y - offsetY);
				// The exit goes to the old target before the enter reaches the new one.
				if (target != lastTarget && lastTarget != null)
				{
					lastTarget.onDragExit(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
				}
				if (target != null)
				{
					if (target != lastTarget)
					{
						target.onDragEnter(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
					}
					target.onDragOver(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
				}
				lastTarget = target;
				break;
			case MotionEvent.ACTION_UP:
				// The null check comes first so acceptDrop is never called on null.
				boolean accepted = target != null && target.acceptDrop(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
				if (accepted)
				{
					target.onDrop(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
				}
				// The source hears about every release, with a null target and false when nothing
				// accepted the drop.
				dragSource.onDropCompleted((View) target, accepted);
				if (accepted && listener != null)
				{
					listener.onItemDropped(dragged, (View) target);
				}
				endDrag();
				break;
			case MotionEvent.ACTION_CANCEL:
				if (lastTarget != null)
				{
					lastTarget.onDragExit(dragSource, x, y, offsetX, offsetY, dragView, dragInfo);
				}
				endDrag();
				break;
		}
		// Every event during a drag is consumed, including the ones the switch ignores.
		return true;
	}

	private DropTarget findTarget(int x, int y)
	{
		int[] loc = new int[2];
		for (int i = dropTargets.size() - 1; i >= 0; i--)
		{
			View v = (View) dropTargets.get(i);
			v.getLocationOnScreen(loc);
			// Bounds are half-open: a view at 100 with width 50 covers x from 100 to 149. Hidden
			// views are skipped.
			if (v.isShown() && x >= loc[0] && y >= loc[1] && x < loc[0] + v.getWidth() && y < loc[1] + v.getHeight())
			{
				return dropTargets.get(i);
			}
		}
		return null;
	}

	private void endDrag()
	{
		dragging = false;
		// The image stays on screen until removeView, so the window is removed before the
		// reference is dropped.
		dragView.remove();
		dragView = null;
		if (listener != null)
		{
			listener.onDragEnd();
		}
	}
}
