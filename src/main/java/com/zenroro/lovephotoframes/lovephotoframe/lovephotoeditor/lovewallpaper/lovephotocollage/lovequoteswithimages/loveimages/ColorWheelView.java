/*
 * Draws a hue/saturation wheel and reports the color under the finger. onSizeChanged derives all
 * the geometry and renders the wheel once into a bitmap. onDraw paints that bitmap plus a
 * crosshair placed from hsv. Touches turn the point back into hue and saturation through colorAt,
 * which writes them into hsv so the crosshair follows. setColor only moves the crosshair and
 * reports nothing.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ColorWheelView extends View {
    private ColorCallback listener;
    private int cellSize;
    private int crosshairSize;
    private int inset;
    private Rect bounds;
    private Bitmap bitmap;
    private int[] pixels;
    private float outerRadius;
    /**
     * Wheel radius in pixels; maxRadius and innerRadius measure the same wheel in cells.
     */
    private float radius;
    private int columns;
    private int rows;
    private int[] colors;
    private float innerRadius;
    private float maxRadius;
    /**
     * Width of the rim, in cells, across which alpha fades from 255 toward 0.
     */
    private float falloff;
    private Paint paint = new Paint();
    float[] hsv = new float[]{0.0f, 0.0f, 1.0f};
    private Point cursor = new Point();
    private final Context context;

    public ColorWheelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        float density = this.context.getResources().getDisplayMetrics().density;
        // Example at density 2: 4px cells, a 20px crosshair arm and a 10px inset.
        this.cellSize = (int) (density * 2.0f);
        this.crosshairSize = (int) (10.0f * density);
        this.paint.setStrokeWidth((float) ((int) (density * 2.0f)));
        this.inset = this.crosshairSize / 2;
    }

    // Renders the hue/saturation wheel at cell resolution, then scales the cells up into the bitmap.
    private void updateBitmap() {
        int width = this.bounds.width();
        int height = this.bounds.height();
        float[] cellHsv = new float[]{0.0f, 0.0f, 1.0f};
        int x = (int) (-this.maxRadius);
        int y = (int) (-this.maxRadius);
        int index = 0;
        while (index < this.colors.length) {
            // Every columns cells a new row starts: x resets and y advances, so the first row
            // already sits at y = -maxRadius + 1.
            if (index % this.columns == 0) {
                x = (int) (-this.maxRadius);
                y++;
            } else {
                x++;
            }
            double sqrt = Math.sqrt((double) ((x * x) + (y * y)));
            if (sqrt <= ((double) this.maxRadius)) {
                // Hue is the angle plus 180 degrees; e.g. a cell at (10, 0) gets hue 180 and one
                // at (-10, 0) gets 360.
                cellHsv[0] = ((float) ((180.0d * Math.atan2((double) y, (double) x)) / Math.PI)) + 180.0f;
                cellHsv[1] = (float) (sqrt / ((double) this.innerRadius));
                // Past innerRadius, alpha falls linearly; e.g. innerRadius 45.59 and falloff 1.41
                // at distance 46.3 give alpha 127.
                int alpha = sqrt <= ((double) this.innerRadius) ? 255 : 255 - ((int) ((sqrt - ((double) this.innerRadius)) / ((double) this.falloff) * 255.0d));
                this.colors[index] = Color.HSVToColor(alpha, cellHsv);
            } else {
                // Cells outside maxRadius stay fully transparent.
                this.colors[index] = 0;
            }
            index++;
        }
        for (int px = 0; px < width; px++) {
            int column = px / this.cellSize;
            if (column >= this.columns) {
                column = this.columns - 1;
            }
            for (int py = 0; py < height; py++) {
                int row = py / this.cellSize;
                if (row >= this.rows) {
                    row = this.rows - 1;
                }
                // This mapping assumes a square view, which onMeasure provides: columns equals
                // rows and height equals width.
                this.pixels[(px * height) + py] = this.colors[row + (column * this.rows)];
            }
        }
        this.bitmap.setPixels(this.pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    public int colorAt(int x, int y, float[] hsvOut) {
        // Shifts view coordinates to offsets from the wheel centre by removing the inset and the
        // radius.
        x = (int) (((float) (x - this.inset)) - this.radius);
        y = (int) (((float) (y - this.inset)) - this.radius);
        double sqrt = Math.sqrt((double) ((x * x) + (y * y)));
        hsvOut[0] = ((float) ((180.0d * Math.atan2((double) y, (double) x)) / Math.PI)) + 180.0f;
        // Saturation is distance over outerRadius clamped to 1, so a touch outside the wheel gives
        // full saturation at that angle.
        hsvOut[1] = Math.max(0.0f, Math.min(1.0f, (float) (sqrt / ((double) this.outerRadius))));
        return Color.HSVToColor(hsvOut);
    }

    /**
     * Sets all three HSV parts and redraws; the listener is not called.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, this.hsv);
        invalidate();
    }

    public void setListener(ColorCallback colorCallback) {
        this.listener = colorCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, null, this.bounds, null);
            float angle = (this.hsv[0] / 180.0f) * 3.1415927f;
            // Inverts colorAt. For example, a touch 50px right of centre gives hue 180, and -cos
            // of pi is 1. Saturation times outerRadius is 50, so the cursor lands 50px right of
            // centre again.
            this.cursor.x = this.bounds.left + ((int) (-Math.cos((double) angle) * this.hsv[1] * this.outerRadius + this.radius));
            this.cursor.y = this.bounds.top + ((int) (-Math.sin((double) angle) * this.hsv[1] * this.outerRadius + this.radius));
            canvas.drawLine((float) (this.cursor.x - this.crosshairSize), (float) this.cursor.y, (float) (this.cursor.x + this.crosshairSize), (float) this.cursor.y, this.paint);
            canvas.drawLine((float) this.cursor.x, (float) (this.cursor.y - this.crosshairSize), (float) this.cursor.x, (float) (this.cursor.y + this.crosshairSize), this.paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the smaller offered size for both sides, which makes the wheel square.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(min, min);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds = new Rect(this.inset, this.inset, w - this.inset, h - this.inset);
        this.bitmap = Bitmap.createBitmap(w - (this.inset * 2), h - (this.inset * 2), Bitmap.Config.ARGB_8888);
        // Example: a 400px view at density 2 gives 380px bounds, radius 190, outerRadius 184.3, 95
        // by 95 cells, maxRadius 47 and innerRadius 45.59.
        this.radius = Math.min(this.bounds.width(), this.bounds.height()) / 2;
        this.outerRadius = this.radius * 0.97f;
        this.columns = this.bounds.width() / this.cellSize;
        this.rows = this.bounds.height() / this.cellSize;
        this.maxRadius = Math.min(this.columns, this.rows) / 2;
        this.innerRadius = this.maxRadius * 0.97f;
        this.falloff = this.maxRadius - this.innerRadius;
        this.colors = new int[(this.columns * this.rows)];
        this.pixels = new int[(this.bounds.width() * this.bounds.height())];
        updateBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            // Returning true on down keeps the move events coming.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (this.listener != null) {
                    // colorAt writes hue and saturation into this.hsv, and that is what moves the
                    // crosshair on the next draw.
                    this.listener.onColorSelected(Integer.valueOf(colorAt((int) motionEvent.getX(), (int) motionEvent.getY(), this.hsv)));
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
