/*
 * Shows the drag image as its own window through the system WindowManager: show adds it at a
 * screen position, move shifts it and remove takes it away. show must run first, since move and
 * remove rely on the layout params and the window it sets up.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Image of the dragged view, shown in a sub-window of the dragged view's window and moved with the
 * finger.
 */
public class DragView extends ImageView
{
	private WindowManager windowManager;
	private WindowManager.LayoutParams params;

	public DragView(Context context, Bitmap bitmap)
	{
		super(context);
		setImageBitmap(bitmap);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	void show(IBinder token, int x, int y)
	{
		// FLAG_NOT_TOUCHABLE lets touches pass to the window beneath, so the host keeps getting
		// the move events that drive the drag; NOT_FOCUSABLE keeps focus there, and
		// LAYOUT_NO_LIMITS lets the image pass the screen edges.
		params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, x, y,
				WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
		// With top-left gravity, x and y place the image's top-left corner, matching the view
		// location DragController passes in.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.token = token;
		windowManager.addView(this, params);
	}

	void move(int x, int y)
	{
		params.x = x;
		params.y = y;
		// Only the window position changes; the bitmap set in the constructor stays the same for
		// the whole drag.
		windowManager.updateViewLayout(this, params);
	}

	void remove()
	{
		windowManager.removeView(this);
	}
}
