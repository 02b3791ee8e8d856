package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.regex.Pattern;

/**
 * Each click reads text layout values from the clicked view's entry in owner.tags and applies them
 * to the top and bottom text. It then decodes that same string as an image file path, so one
 * string carries both the layout codes and the path.
 */
class GalleryThumbClickListener implements View.OnClickListener {
    final GalleryRefreshListener holder;

    GalleryThumbClickListener(GalleryRefreshListener galleryRefreshListener) {
        this.holder = galleryRefreshListener;
    }

    // Text placement values are encoded in the image path as x_<value>_x, with 'o' standing for the decimal point.
    @Override
    public void onClick(View view) {
        // Both captions replay owner.anim on every thumbnail click, before their new position is
        // set.
        holder.owner.topText.startAnimation(holder.owner.anim);
        holder.owner.bottomText.startAnimation(holder.owner.anim);
        holder.owner.pattern = Pattern.compile("a_(.*?)_a");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        // If a code is absent, the field keeps the value from the previous click. If it appears
        // more than once, the last match wins. A non-numeric group makes Float.parseFloat throw
        // NumberFormatException.
        while (holder.owner.matcher.find()) {
            holder.owner.topLeft = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            // A nonzero value is a divisor of the screen width. For example, a_4_a on a 1080 px
            // wide screen gives a margin of 270. A zero is kept as a zero margin rather than
            // divided.
            if (holder.owner.topLeft != 0.0F) {
                holder.owner.topLeft = ((float) holder.owner.screenWidth) / holder.owner.topLeft;
            }
        }
        holder.owner.pattern = Pattern.compile("b_(.*?)_b");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.topTop = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            // The vertical codes b and f divide the screen height. For example, b_2o5_b is 2.5,
            // which gives 768 on a 1920 px high screen.
            if (holder.owner.topTop != 0.0F) {
                holder.owner.topTop = ((float) holder.owner.screenHeight) / holder.owner.topTop;
            }
        }
        holder.owner.pattern = Pattern.compile("c_(.*?)_c");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.marginC = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.marginC != 0.0F) {
                holder.owner.marginC = ((float) holder.owner.screenWidth) / holder.owner.marginC;
            }
        }
        holder.owner.pattern = Pattern.compile("d_(.*?)_d");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.marginD = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.marginD != 0.0F) {
                holder.owner.marginD = ((float) holder.owner.screenWidth) / holder.owner.marginD;
            }
        }
        holder.owner.pattern = Pattern.compile("e_(.*?)_e");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.bottomLeft = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.bottomLeft != 0.0F) {
                holder.owner.bottomLeft = ((float) holder.owner.screenWidth) / holder.owner.bottomLeft;
            }
        }
        holder.owner.pattern = Pattern.compile("f_(.*?)_f");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.bottomTop = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.bottomTop != 0.0F) {
                holder.owner.bottomTop = ((float) holder.owner.screenHeight) / holder.owner.bottomTop;
            }
        }
        holder.owner.pattern = Pattern.compile("g_(.*?)_g");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.marginG = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.marginG != 0.0F) {
                holder.owner.marginG = ((float) holder.owner.screenWidth) / holder.owner.marginG;
            }
        }
        holder.owner.pattern = Pattern.compile("h_(.*?)_h");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.marginH = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.marginH != 0.0F) {
                holder.owner.marginH = ((float) holder.owner.screenWidth) / holder.owner.marginH;
            }
        }
        holder.owner.pattern = Pattern.compile("i_(.*?)_i");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        // Rotations are applied as parsed, in degrees, with no division.
        while (holder.owner.matcher.find()) {
            holder.owner.topRotation = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
        }
        holder.owner.pattern = Pattern.compile("j_(.*?)_j");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.bottomRotation = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
        }
        holder.owner.pattern = Pattern.compile("k_(.*?)_k");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.tags.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // The group must be hex digits without '#', such as RRGGBB or AARRGGBB. Otherwise
            // Color.parseColor throws IllegalArgumentException.
            holder.owner.textColor = Color.parseColor("#" + holder.owner.matcher.group(1));
            System.out.println("K11111111111..." + holder.owner.textColor);
        }
        // -2 is WRAP_CONTENT. Margins are truncated to int, and only left and top are set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.setMargins((int) holder.owner.topLeft, (int) holder.owner.topTop, 0, 0);
        holder.owner.topText.setLayoutParams(layoutParams);
        holder.owner.topText.setTextColor(holder.owner.textColor);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins((int) holder.owner.bottomLeft, (int) holder.owner.bottomTop, 0, 0);
        holder.owner.bottomText.setLayoutParams(layoutParams2);
        holder.owner.bottomText.setTextColor(holder.owner.textColor);
        holder.owner.topText.setRotation(holder.owner.topRotation);
        holder.owner.bottomText.setRotation(holder.owner.bottomRotation);
        // decodeFile returns null when the file cannot be decoded, which leaves the image view
        // empty.
        holder.owner.bitmap = BitmapFactory.decodeFile((String) holder.owner.tags.get(view.getId()));
        holder.owner.imageView.setImageBitmap(holder.owner.bitmap);
    }
}
