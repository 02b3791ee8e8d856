/*
 * Models one moving bitmap for the wallpaper. The constructor picks a random scale, speed and
 * start offset; each update moves the sprite and sets the shared alpha, and draw paints it with
 * that alpha. posY is passed to drawBitmap as the x coordinate and posX as the y coordinate, so
 * posY advances across the screen and posX is the vertical position.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FloatingSprite {
    /**
     * Static and shared by every instance, so the alpha one sprite's updateAlpha sets applies to
     * every sprite drawn with this paint until another update changes it.
     */
    static Paint paint = new Paint();
    private float posY;
    private float posX;
    private float fallSpeed;
    private float driftSpeed;
    private Bitmap bitmap;
    private float spawnY;

    private int wrapY;
    private int wrapX;

    public FloatingSprite(Bitmap sprite, int surfaceHeight, int surfaceWidth) {
        Random random = new Random();
        // fallSpeed falls in the range from 1 up to but not including 2 pixels per update.
        this.fallSpeed = 1.0F + (random.nextFloat()) * 1.0F;

        // Scale is drawn from 0 up to 0.4, and values at or below 0.01 become 0.1; for example a
        // 200 by 100 bitmap at scale 0.25 gives width 50 and height 25.
        float size = random.nextFloat()*0.4f;
        if(size<=0.01){
           size=0.1f;
        }

        int width = (int)(size*sprite.getWidth());
        int height = (int) (size*sprite.getHeight());
        // A side that rounds down to 0 on a tiny bitmap falls back to a quarter of the original
        // sides.
        if(width==0||height== 0){
            width = sprite.getWidth()/4;
            height = sprite.getHeight()/4;
        }

        this.bitmap = Bitmap.createScaledBitmap(sprite, width, height, true);
        this.spawnY = random.nextFloat() * (float)surfaceHeight;
        this.posY = this.spawnY;
        this.posX = (float)(-this.bitmap.getHeight());
        // update compares posY against wrapY, so the restart point is surfaceWidth plus the scaled
        // bitmap height.
        this.wrapY = surfaceWidth + this.bitmap.getHeight();
        this.wrapX = surfaceHeight + this.bitmap.getWidth();

        // driftSpeed starts from 0 up to 4, and values of 1 or more drop by 3, giving from 0 up to
        // 1 or from -2 up to 1; for example 2.5 becomes -0.5.
        this.driftSpeed = random.nextFloat()*4;

        if(this.driftSpeed >=1){


            this.driftSpeed -=3;
        }

        paint.setAlpha(255);
    }

     public void updateAlpha(){
            // posY is checked against integer fractions of wrapX, with bands alternating between
            // opaque and hidden; for wrapX 1200, 400 to 599 is opaque, 300 to 399 hidden and 240
            // to 299 opaque, while below 120 and from 600 to 1199 it is opaque and from 1200 on it
            // is hidden.
            if(posY >= wrapX) {
                paint.setAlpha(0);
                return;
            }
            if(posY < (wrapX)/2 && posY >= (wrapX)/3) {
                paint.setAlpha(255);
                return;
            }
            if(posY < (wrapX)/3 && posY >= (wrapX)/4) {
                paint.setAlpha(0);
                return;
            }
            if(posY < (wrapX)/4 && posY >= (wrapX)/5) {
                paint.setAlpha(255);
                return;
            }
            if(posY < (wrapX)/5 && posY >= (wrapX)/6) {
                paint.setAlpha(0);
                return;
            }
            if(posY < (wrapX)/6 && posY >= (wrapX)/7) {
                paint.setAlpha(255);
                return;
            }
            if(posY < (wrapX)/7 && posY >= (wrapX)/8) {
                paint.setAlpha(0);
                return;
            }
            if(posY < (wrapX)/8 && posY >= (wrapX)/9) {
                paint.setAlpha(255);
                return;
            }
            if(posY < (wrapX)/9 && posY >= (wrapX)/10) {
                paint.setAlpha(0);
                return;
            }
        paint.setAlpha(255);

    }
    public void draw(Canvas canvas) {

        canvas.drawBitmap(this.bitmap, this.posY, this.posX, paint);
    }

    /**
     * Moves the sprite and sets the alpha, then once posY reaches wrapY it restarts posY at minus
     * the bitmap height and puts posX back at spawnY.
     */
    public void update() {
        this.posY += this.fallSpeed;
        this.posX += this.driftSpeed;
        updateAlpha();
        if(this.posY >= (float)this.wrapY) {
            this.posY = (float)(-this.bitmap.getHeight());
            this.posX = this.spawnY;
        }

    }
}
