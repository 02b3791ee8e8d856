/*
 * Draws a horizontal brightness bar for the color picker. Hue and saturation arrive through
 * setColor, brightness is chosen by dragging, and each change sends the combined HSV color to the
 * listener. The bar is one bitmap row that onDraw stretches over the view's height. Until
 * onSizeChanged allocates that row, changes still update hsv and notify, but nothing is drawn.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ColorSliderView extends View {
    private ColorCallback listener;
    private Rect srcRect;
    private Rect dstRect;
    private Bitmap bitmap;
    private int[] pixels;
    /**
     * Hue, saturation and brightness; index 2 is the slider's own value.
     */
    float[] hsv = new float[]{0.0f, 0.0f, 1.0f};

    public ColorSliderView(Context context) {
        super(context);
    }

    // Draws the brightness gradient with a grey marker at the current value.
    private void updateBitmap() {
        if (this.bitmap != null) {
            int width = getWidth();
            float[] rowHsv = new float[]{this.hsv[0], this.hsv[1], 1.0f};
            // The marker is three pixels wide around markerX; e.g. width 200 and brightness 0.5
            // mark pixels 99 to 101.
            int markerX = (int) (this.hsv[2] * ((float) width));
            float step = 1.0f / ((float) width);
            float value = 0.0f;
            for (int x = 0; x < width; x++) {
                // Because value is incremented first, pixel x gets brightness (x+1)/width, so the
                // rightmost pixel is full brightness.
                value += step;
                if (x < markerX - 1 || x > markerX + 1) {
                    rowHsv[2] = value;
                    this.pixels[x] = Color.HSVToColor(rowHsv);
                } else {
                    // The marker grey is 255 minus the scaled brightness, e.g. value 0.25 gives
                    // grey 192, so the marker is darker where the bar is bright.
                    this.pixels[x] = (255 - ((int) (255.0f * value))) * 65793;
                    this.pixels[x] = this.pixels[x] - 16777216;
                }
            }
            this.bitmap.setPixels(this.pixels, 0, width, 0, 0, width, 1);
            invalidate();
        }
    }

    public void setColor(int color, boolean keepValue) {
        // With keepValue true, as the wheel path uses, hue and saturation are overwritten but the
        // saved brightness is restored.
        float value = this.hsv[2];
        Color.colorToHSV(color, this.hsv);
        if (keepValue) {
            this.hsv[2] = value;
        }
        if (this.listener != null) {
            this.listener.onColorSelected(Integer.valueOf(Color.HSVToColor(this.hsv)));
        }
        updateBitmap();
    }

    public void setListener(ColorCallback colorCallback) {
        this.listener = colorCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, this.srcRect, this.dstRect, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.srcRect = new Rect(0, 0, w, 1);
        this.dstRect = new Rect(0, 0, w, h);
        this.bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        this.pixels = new int[w];
        updateBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touch x is clamped to the last pixel, so brightness ranges from 0 to
                // (width-1)/width; e.g. width 200 and x 250 give 0.995.
                float value = ((float) Math.max(0, Math.min(this.bitmap.getWidth() - 1, (int) motionEvent.getX()))) / ((float) this.bitmap.getWidth());
                // Repeating the same value sends no report and skips the redraw.
                if (this.hsv[2] != value) {
                    this.hsv[2] = value;
                    if (this.listener != null) {
                        this.listener.onColorSelected(Integer.valueOf(Color.HSVToColor(this.hsv)));
                    }
                    updateBitmap();
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
