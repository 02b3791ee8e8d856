/*
 * Abstract listener that attaches itself to a view for both clicks and long clicks and leaves
 * onClick to subclasses. On a long click it shows its stored text as a short toast near the view.
 * The toast's placement depends on whether the view's vertical centre lies above the height of the
 * visible window frame.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

abstract class ViewTagClickBase
			implements android.view.View.OnClickListener,
			android.view.View.OnLongClickListener
	{

		private View anchorView;
		private String text;

		ViewTagClickBase(View view, String text)
		{
			anchorView = view;
			this.text = text;
			// Registration happens in the constructor, so creating an instance is enough to hook
			// up the view.
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}

		@Override
		public boolean onLongClick(View view)
		{
			int location[] = new int[2];
			Rect rect = new Rect();
			anchorView.getLocationOnScreen(location);
			anchorView.getWindowVisibleDisplayFrame(rect);
			Context context = anchorView.getContext();
			int width = anchorView.getWidth();
			int height = anchorView.getHeight();
			int centerY = location[1] + height / 2;
			int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
			// Example: a view at y 300 and 100 high has centreY 350, which is below a frame height
			// of 1800, so the first placement is used with an x offset of screenWidth - x -
			// width/2. Returning true consumes the long click.
			if (centerY < rect.height())
			{
				toast.setGravity(Gravity.TOP | Gravity.END, screenWidth - location[0] - width / 2, height);
			}
			else
			{
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
			}
			toast.show();
			return true;
		}
	}
