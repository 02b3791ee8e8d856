/*
 * Loads a chosen two-part frame into the collage screen when a frame thumbnail is clicked. The
 * clicked view's id selects an entry in thumbPaths, and the bare file name taken from it names
 * files in four sibling folders under external storage: two SVG masks, a background image and a
 * PNG overlay. The masks become bitmaps that clip each of the two photos, and new touch listeners
 * are attached to the photo and dummy views. If either SVG file is missing, a toast is shown and
 * the method returns early, leaving the remaining activity state as it was.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

class FrameLoadListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    FrameLoadListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileInputStream fileInputStream;

        // Every path below is built from this directory, so all frame data is expected under
        // LoveRomanticPhotoFrames/doubleframes/data on external storage.
        activity.externalDir = Environment.getExternalStorageDirectory();
        String framesPath = activity.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/";
        System.out.println("bgpathss" + framesPath);

        String bgsPath = activity.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/";
        System.out.println("framepth" + bgsPath);

        String svgFramePath = activity.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/";
        System.out.println("svggess" + svgFramePath);

        String svgFramePath2 = activity.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/";

        // The clicked view's id is used as an index into thumbPaths. Stripping the .ic folder
        // leaves the bare file name, e.g. "f1.jpg".
        String frameFileName = ((String) activity.thumbPaths.get(v.getId())).replace(activity.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/", "");
        // replace swaps every "jpg" in the name, e.g. "f1.jpg" becomes "f1.svg".
        File file = new File(svgFramePath + frameFileName.replace("jpg", "svg"));
        try {
            fileInputStream = new FileInputStream(file);
            activity.frameDoc1 = SvgParser.parse(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.frame_load_failed, Toast.LENGTH_SHORT).show();
            // Nothing has been replaced yet at this point, so the previous frame stays fully on
            // screen.
            return;
        }
        File file2 = new File(svgFramePath2 + frameFileName.replace("jpg", "svg"));
        try {
            fileInputStream = new FileInputStream(file2);
            activity.frameDoc2 = SvgParser.parse(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.frame_load_failed, Toast.LENGTH_SHORT).show();
            // By now frameDoc1 already holds the new mask while frameDoc2 and all bitmaps still
            // belong to the previous frame.
            return;
        }
        activity.frame1Bitmap = activity.drawableToBitmap(activity.svgToDrawable(activity.frameDoc1));
        activity.frame2Bitmap = activity.drawableToBitmap(activity.svgToDrawable(activity.frameDoc2));
        // The background keeps the thumbnail's own name from .bgs, while the overlay below takes
        // the .png name from .frames; the two are matched only by file name.
        activity.bgBitmap = BitmapFactory.decodeFile(bgsPath + frameFileName);
        activity.backImage.setImageBitmap(activity.combineMasks(activity.frame1Bitmap, activity.frame2Bitmap, activity.bgBitmap));
        activity.frameBitmap = BitmapFactory.decodeFile(framesPath + frameFileName.replace("jpg", "png"));
        activity.frameImage.setImageBitmap(activity.frameBitmap);
        // A photo the user already picked survives a frame change; without one, the bundled swpana
        // drawable is used.
        if (activity.photo1 != null) {
            activity.scaled1 = activity.photo1;
        } else {
            activity.scaled1 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.swpana);
        }
        activity.scaled1 = activity.fitToScreen(activity.scaled1);
        activity.imageView1.setImageBitmap(activity.scaled1);
        // The dummy view shows the photo clipped to the first mask, while imageView1 keeps the
        // whole scaled photo.
        activity.dummyButton1.setImageBitmap(activity.maskBitmap(activity.scaled1, activity.frame1Bitmap));
        if (activity.photo2 != null) {
            activity.scaled2 = activity.photo2;
        } else {
            activity.scaled2 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.swpana);
        }
        activity.scaled2 = activity.fitToScreen(activity.scaled2);
        activity.imageView2.setImageBitmap(activity.scaled2);
        activity.dummyButton2.setImageBitmap(activity.maskBitmap(activity.scaled2, activity.frame2Bitmap));
        // Thumb size is always measured from the cakeframe1 drawable, whatever frame was chosen.
        activity.computeThumbSize(BitmapFactory.decodeResource(activity.getResources(), R.drawable.cakeframe1));

        // The listeners receive the frame bitmaps built above, so they must be created after the
        // masks load; each click makes new listeners that replace the old ones.
        PhotoTouchListener photoTouch1 = new PhotoTouchListener(activity, activity.imageView1, activity.layout1, activity.frame1Bitmap, activity.dummyButton1);
        PhotoTouchListener photoTouch2 = new PhotoTouchListener(activity, activity.imageView2, activity.layout2, activity.frame2Bitmap, activity.dummyButton2);
        DummyTouchListener dummyTouch1 = new DummyTouchListener(activity, 1, activity.dummyButton1);
        DummyTouchListener dummyTouch2 = new DummyTouchListener(activity, 2, activity.dummyButton2);

        activity.dummyButton2.setOnTouchListener(dummyTouch2);
        activity.dummyButton1.setOnTouchListener(dummyTouch1);
        activity.imageView1.setOnTouchListener(photoTouch1);
        activity.imageView2.setOnTouchListener(photoTouch2);
        activity.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
}
