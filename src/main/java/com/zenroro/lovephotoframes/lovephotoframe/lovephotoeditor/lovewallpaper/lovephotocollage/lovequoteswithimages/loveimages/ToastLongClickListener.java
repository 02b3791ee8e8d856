/*
 * Serves as a base click listener that also shows the given message as a toast on a long press.
 * The constructor registers the instance for both events on the view, so subclasses only supply
 * onClick.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

abstract class ToastLongClickListener implements View.OnClickListener, View.OnLongClickListener {
    private View view;
    private String message;

    ToastLongClickListener(View view, String message) {
        this.view = view;
        this.message = message;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View clickedView) {
        boolean inUpperPart = false;
        int[] location = new int[2];
        Rect displayFrame = new Rect();
        this.view.getLocationOnScreen(location);
        this.view.getWindowVisibleDisplayFrame(displayFrame);
        Context context = this.view.getContext();
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        int top = location[1];
        int halfHeight = height / 2;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        Toast toast = Toast.makeText(context, this.message, Toast.LENGTH_SHORT);
        // True when the view's vertical middle lies above the height of the visible display frame;
        // for example top 100 and height 40 give 120.
        if (top + halfHeight < displayFrame.height()) {
            inUpperPart = true;
        }

        if (inUpperPart) {
            // An x offset measured from the end edge, for example screen 1080, view x 900, width
            // 100 giving 130, lines the toast's end up with the view's centre.
            toast.setGravity(Gravity.TOP | Gravity.END, screenWidth - location[0] - width / 2, height);
        } else {
            // Places the toast bottom-centre, lifted by the view height.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
        }

        toast.show();
        // Returning true consumes the long press, so onClick does not also fire for it.
        return true;
    }
}
