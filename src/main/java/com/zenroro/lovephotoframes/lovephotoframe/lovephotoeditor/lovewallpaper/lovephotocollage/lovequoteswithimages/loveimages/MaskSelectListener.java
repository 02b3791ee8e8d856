/*
 * Switches the owner to the mask and frame pair at a fixed index. Both bitmaps are decoded from
 * the maskIds and frameIds resource arrays, the frame is shown, and the masked image is rebuilt.
 * Both arrays must hold an entry at this index.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.view.View;

class MaskSelectListener implements View.OnClickListener {
    final masking_class owner;
    final int index;

    MaskSelectListener(masking_class owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public void onClick(View view) {
        this.owner.maskBitmap = BitmapFactory.decodeResource(this.owner.getResources(), this.owner.maskIds[index]);
        this.owner.frameBitmap = BitmapFactory.decodeResource(this.owner.getResources(), this.owner.frameIds[index]);
        this.owner.frameImage.setImageBitmap(this.owner.frameBitmap);
        // The rebuild comes after both bitmaps are replaced, so it uses the new mask and frame
        // together.
        this.owner.createMaskedBitmap();
    }
}
