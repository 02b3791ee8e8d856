/*
 * Applies a thumbnail's settings to the greeting screen when the thumbnail is clicked. Eleven
 * tagged codes, a through k, are read in turn from the clicked entry of owner.imagePaths into
 * owner's fields. They are then copied onto the two caption views as margins, rotation and color.
 * Finally the same string is decoded as the background image. Every value lives on the owner, so a
 * code that is absent keeps its value from the previous click.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.regex.Pattern;

/**
 * Each click reads text layout values from the clicked view's entry in owner.imagePaths and applies them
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
        // Both captions replay owner.blinkAnimation on every thumbnail click, before their new position is
        // set.
        holder.owner.text1.startAnimation(holder.owner.blinkAnimation);
        holder.owner.text2.startAnimation(holder.owner.blinkAnimation);
        // The lazy group captures up to the first closing tag; if a tag occurs more than once, the
        // loop keeps the last match.
        holder.owner.pattern = Pattern.compile("a_(.*?)_a");
        // The clicked view's id serves as its index into imagePaths.
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // Example: a_2o5_a parses as 2.5, and with screenWidth 1080 the left margin becomes
            // 1080 / 2.5 = 432. A capture that is not a number makes parseFloat throw
            // NumberFormatException.
            holder.owner.text1Left = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            // A code of 0 keeps the value at 0 rather than dividing by it.
            if (holder.owner.text1Left != 0.0F) {
                holder.owner.text1Left = ((float) holder.owner.screenWidth) / holder.owner.text1Left;
            }
        }
        holder.owner.pattern = Pattern.compile("b_(.*?)_b");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // The top offsets b and f divide screenHeight; the other scaled codes divide
            // screenWidth.
            holder.owner.text1Top = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.text1Top != 0.0F) {
                holder.owner.text1Top = ((float) holder.owner.screenHeight) / holder.owner.text1Top;
            }
        }
        holder.owner.pattern = Pattern.compile("c_(.*?)_c");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // The c, d, g and h results are only stored on owner; this method applies them to no
            // view.
            holder.owner.frameLeft = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.frameLeft != 0.0F) {
                holder.owner.frameLeft = ((float) holder.owner.screenWidth) / holder.owner.frameLeft;
            }
        }
        holder.owner.pattern = Pattern.compile("d_(.*?)_d");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.frameTop = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.frameTop != 0.0F) {
                holder.owner.frameTop = ((float) holder.owner.screenWidth) / holder.owner.frameTop;
            }
        }
        holder.owner.pattern = Pattern.compile("e_(.*?)_e");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.text2Left = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.text2Left != 0.0F) {
                holder.owner.text2Left = ((float) holder.owner.screenWidth) / holder.owner.text2Left;
            }
        }
        holder.owner.pattern = Pattern.compile("f_(.*?)_f");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.text2Top = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.text2Top != 0.0F) {
                holder.owner.text2Top = ((float) holder.owner.screenHeight) / holder.owner.text2Top;
            }
        }
        holder.owner.pattern = Pattern.compile("g_(.*?)_g");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.frameRight = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.frameRight != 0.0F) {
                holder.owner.frameRight = ((float) holder.owner.screenWidth) / holder.owner.frameRight;
            }
        }
        holder.owner.pattern = Pattern.compile("h_(.*?)_h");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.frameBottom = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
            if (holder.owner.frameBottom != 0.0F) {
                holder.owner.frameBottom = ((float) holder.owner.screenWidth) / holder.owner.frameBottom;
            }
        }
        holder.owner.pattern = Pattern.compile("i_(.*?)_i");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // Rotation codes i and j are taken unscaled as degrees; e.g. i_15_i tilts text1 by 15.
            holder.owner.text1Rotation = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
        }
        holder.owner.pattern = Pattern.compile("j_(.*?)_j");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            holder.owner.text2Rotation = Float.parseFloat(holder.owner.matcher.group(1).replace("o", "."));
        }
        holder.owner.pattern = Pattern.compile("k_(.*?)_k");
        holder.owner.matcher = holder.owner.pattern.matcher((CharSequence) holder.owner.imagePaths.get(view.getId()));
        while (holder.owner.matcher.find()) {
            // The k code is hex without the '#'; e.g. k_ff0000_k gives opaque red, and a malformed
            // code makes parseColor throw.
            holder.owner.textColor = Color.parseColor("#" + holder.owner.matcher.group(1));
            System.out.println("K11111111111..." + holder.owner.textColor);
        }
        // Margins are truncated to int, and only left and top are set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // For example, 432.9 and 300.7 become margins 432 and 300.
        layoutParams.setMargins((int) holder.owner.text1Left, (int) holder.owner.text1Top, 0, 0);
        // Each caption gets new params, which drops any earlier rules or margins.
        holder.owner.text1.setLayoutParams(layoutParams);
        // Both captions take the one textColor, so a thumbnail cannot color them differently.
        holder.owner.text1.setTextColor(holder.owner.textColor);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins((int) holder.owner.text2Left, (int) holder.owner.text2Top, 0, 0);
        holder.owner.text2.setLayoutParams(layoutParams2);
        holder.owner.text2.setTextColor(holder.owner.textColor);
        holder.owner.text1.setRotation(holder.owner.text1Rotation);
        holder.owner.text2.setRotation(holder.owner.text2Rotation);
        // decodeFile returns null when the path cannot be decoded, and the view is then given
        // null.
        holder.owner.originalBitmap = BitmapFactory.decodeFile((String) holder.owner.imagePaths.get(view.getId()));
        holder.owner.grettingView.setImageBitmap(holder.owner.originalBitmap);
    }
}
