// Stand-in for com.nightonke.boommenu.BoomMenuButton: a round share button; a click opens the sub-buttons, sub-button i calls
// OnSubButtonClickListener.onClick(i). Its Builder collects the sub-buttons and the listener; init(button) installs them.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BoomMenuButton extends FrameLayout implements View.OnClickListener {
    public interface OnSubButtonClickListener {
        void onClick(int buttonIndex);
    }

    public static class Builder {
        private Drawable[] icons = new Drawable[0];
        private int[][] colors = new int[0][];
        private String[] texts = new String[0];
        private OnSubButtonClickListener listener;

        public Builder subButtons(Drawable[] icons, int[][] colors, String[] texts) {
            this.icons = icons;
            this.colors = colors;
            this.texts = texts;
            return this;
        }

        /**
         * These settings are ignored here, while the library uses them to shape and animate its
         * menu.
         */
        public Builder button(Types.ButtonType buttonType) { return this; }
        public Builder boom(Types.BoomType boomType) { return this; }
        public Builder place(Types.PlaceType placeType) { return this; }
        public Builder boomButtonShadow(int x, int y) { return this; }
        public Builder subButtonsShadow(int x, int y) { return this; }

        public Builder onSubButtonClick(OnSubButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void init(BoomMenuButton button) {
            button.init(icons, colors, texts, listener);
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float shareLineWidth = 3f;
    private TextView[] subButtons = new TextView[0];
    private OnSubButtonClickListener listener;
    private Dialog dialog;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnClickListener(this);
    }

    public void setShareLineWidth(float width) {
        shareLineWidth = width;
        invalidate();
    }

    void init(Drawable[] icons, int[][] colors, String[] texts, OnSubButtonClickListener listener) {
        this.listener = listener;
        subButtons = new TextView[icons.length];
        int pad = Util.getInstance().dp2px(8f);
        for (int i = 0; i < icons.length; i++) {
            final int index = i;
            TextView button = new TextView(getContext());
            button.setText(i < texts.length ? texts[i] : null);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, pad);
            button.setCompoundDrawablesWithIntrinsicBounds(null, icons[i], null, null);
            if (i < colors.length) {
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, round(colors[i][0]));
                background.addState(new int[0], round(colors[i][1]));
                button.setBackground(background);
            }
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (dialog != null) dialog.dismiss();
                    if (BoomMenuButton.this.listener != null) BoomMenuButton.this.listener.onClick(index);
                }
            });
            subButtons[i] = button;
        }
    }

    private static GradientDrawable round(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(Util.getInstance().dp2px(12f));
        return drawable;
    }

    /**
     * Shows the sub-buttons in a plain dialog, three to a row, instead of the library's animated
     * boom around the button.
     */
    @Override
    public void onClick(View v) {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < subButtons.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            if (subButtons[i].getParent() != null) ((ViewGroup) subButtons[i].getParent()).removeView(subButtons[i]);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(4, 4, 4, 4);
            row.addView(subButtons[i], params);
        }
        dialog = new Dialog(getContext());
        dialog.setContentView(rows);
        dialog.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F44336"));
        canvas.drawCircle(w / 2, h / 2, r, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(shareLineWidth);
        float x1 = w / 2 - r / 3, x2 = w / 2 + r / 4, y1 = h / 2 - r / 3, y2 = h / 2 + r / 3, dot = r / 8;
        canvas.drawLine(x1, h / 2, x2, y1, paint);
        canvas.drawLine(x1, h / 2, x2, y2, paint);
        canvas.drawCircle(x1, h / 2, dot, paint);
        canvas.drawCircle(x2, y1, dot, paint);
        canvas.drawCircle(x2, y2, dot, paint);
    }
}
