/*
 * Base for buttons that show a toast tooltip on long press. The constructor registers the object
 * for both click and long click on the view. Subclasses supply onClick, and onLongClick places the
 * toast near the view.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

abstract class TooltipClickListener implements View.OnClickListener, View.OnLongClickListener {
    private View view;
    private String tooltipText;

    TooltipClickListener(View view, String tooltipText) {
        this.view = view;
        this.tooltipText = tooltipText;
        // A subclass instance is wired as soon as it is constructed; the view must not be null.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }


    public boolean onLongClick(View v) {
        int[] screenPos = new int[2];
        Rect displayFrame = new Rect();
        view.getLocationOnScreen(screenPos);
        view.getWindowVisibleDisplayFrame(displayFrame);
        Context context = view.getContext();
        int width = view.getWidth();
        int height = view.getHeight();
        int midy = screenPos[1] + height / 2;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Toast cheatSheet = Toast.makeText(context, tooltipText, Toast.LENGTH_SHORT);
        // A view whose vertical center is above the visible frame's height gets the toast just
        // below it, placed from the right edge. For example, screen width 1080 and a 100-wide view
        // at x 900 give an offset of 1080 - 900 - 50 = 130. Otherwise the toast sits at the bottom
        // center.
        if (midy < displayFrame.height()) {
            cheatSheet.setGravity(Gravity.TOP | Gravity.END,
                    screenWidth - screenPos[0] - width / 2, screenPos[1] - displayFrame.top + height);
        } else {
            cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }
        cheatSheet.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
