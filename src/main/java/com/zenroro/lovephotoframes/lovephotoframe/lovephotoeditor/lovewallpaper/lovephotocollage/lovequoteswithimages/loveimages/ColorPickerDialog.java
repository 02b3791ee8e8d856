/*
 * Builds a color-picker alert dialog that stacks a hue/saturation wheel, a brightness slider and a
 * preview swatch vertically in a RelativeLayout. Wheel touches go through WheelColorListener into
 * the slider. The slider's SliderColorListener then stores the combined color in the color field
 * and repaints the preview. OK hands that field to the caller's callback.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {
    private DialogInterface.OnClickListener clickListener = new ColorDialogClickListener(this);
    /**
     * Holds the pending choice; it starts at initialColor and every slider report overwrites it.
     */
    int color;
    /**
     * The caller's callback; only the positive and neutral button paths invoke it.
     */
    final ColorCallback listener;
    private ColorWheelView wheel;
    ColorSliderView slider;
    View preview;

    public ColorPickerDialog(Context context, int initialColor, ColorCallback colorCallback) {
        super(context);
        this.color = initialColor;
        this.listener = colorCallback;
        this.wheel = new ColorWheelView(context);
        this.slider = new ColorSliderView(context);
        // Sizes are in dp scaled by density; for example, density 3 gives 60px padding and a 3px
        // border.
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20.0f);
        int border = (int) (context.getResources().getDisplayMetrics().density * 1.0f);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 20.0f);
        this.wheel.setListener(new WheelColorListener(this));
        this.wheel.setColor(initialColor);
        // Ids 1 and 2 are referenced by the "below" layout rules.
        this.wheel.setId(1);
        relativeLayout.addView(this.wheel, layoutParams);
        int barHeight = (int) (context.getResources().getDisplayMetrics().density * 50.0f);
        FrameLayout frameLayout = new FrameLayout(context);
        // Opaque black shows through the border padding as a frame around the slider.
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.setPadding(border, border, border, border);
        frameLayout.setId(2);
        // Frame height is the 50dp bar plus one border above and one below, e.g. 150 + 6 = 156px
        // at density 3.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (border * 2) + barHeight);
        layoutParams2.bottomMargin = (int) (context.getResources().getDisplayMetrics().density * 20.0f);
        // The slider frame sits below the wheel (id 1).
        layoutParams2.addRule(RelativeLayout.BELOW, 1);
        relativeLayout.addView(frameLayout, layoutParams2);
        // The slider is seeded before it has a listener, so this call does not reach
        // SliderColorListener while preview is still null.
        this.slider.setColor(initialColor, false);
        this.slider.setListener(new SliderColorListener(this));
        frameLayout.addView(this.slider);
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (border * 2) + barHeight);
        frameLayout2.setPadding(border, border, border, border);
        // The preview frame sits below the slider frame (id 2) and has no bottom margin.
        layoutParams3.addRule(RelativeLayout.BELOW, 2);
        relativeLayout.addView(frameLayout2, layoutParams3);
        this.preview = new View(context);
        this.preview.setBackgroundColor(this.color);
        frameLayout2.addView(this.preview);
        // Both buttons share one listener.
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this.clickListener);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), this.clickListener);
        // The 20dp padding goes on all four sides around the whole stack.
        setView(relativeLayout, padding, padding, padding, padding);
    }
}
