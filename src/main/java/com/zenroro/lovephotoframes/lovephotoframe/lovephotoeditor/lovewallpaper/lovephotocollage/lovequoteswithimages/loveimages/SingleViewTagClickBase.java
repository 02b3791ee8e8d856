/*
 * Attaches click and long-click handling to one view and shows a toast tooltip with the given text
 * on long press. Subclasses supply onClick. The toast is placed near the view's horizontal centre
 * when the view's centre lies inside the visible window frame; otherwise it is centred at the
 * bottom.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

abstract class SingleViewTagClickBase implements View.OnClickListener,
		View.OnLongClickListener {
	private View anchorView;
	private String tooltipText;

	SingleViewTagClickBase(View view, String title) {
		anchorView = view;
		tooltipText = title;

		// Registering in the constructor means creating an instance is enough to hook the view;
		// nothing else has to attach it.
		anchorView.setOnClickListener(this);
		anchorView.setOnLongClickListener(this);
	}

	@Override
	public boolean onLongClick(View v) {
		int[] anchorLocation = new int[2];
		Rect visibleFrame = new Rect();
		anchorView.getLocationOnScreen(anchorLocation);
		anchorView.getWindowVisibleDisplayFrame(visibleFrame);
		Context context = anchorView.getContext();

		int width = anchorView.getWidth();
		int height = anchorView.getHeight();

		int centerY = anchorLocation[1] + (height / 2);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		Toast tooltip = Toast.makeText(context, tooltipText,
				Toast.LENGTH_SHORT);
		if (centerY < visibleFrame.height()) {
			// With END gravity the x offset is measured from the right edge. For a 1080-wide
			// screen and a 100-wide view at x 900, the offset is 1080 - 900 - 50 = 130.
			tooltip.setGravity(Gravity.TOP | Gravity.END, screenWidth
					- anchorLocation[0] - width / 2, height);
		} else {
			tooltip.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
					height);
		}
		tooltip.show();
		// Returning true consumes the long press, so no normal click fires after the tooltip.
		return true;
	}

}
