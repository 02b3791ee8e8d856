package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Loads the frame chosen in the grid and rebuilds both masked photo slots from it.
 */
class FrameLoadListener implements View.OnClickListener {
    final Shapescollageactivity activity;

    FrameLoadListener(Shapescollageactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileInputStream fileInputStream;

        // All asset folders below sit under the external storage root, so storage permission is
        // needed here.
        activity.storageRoot = Environment.getExternalStorageDirectory();
        String bgFramePath = activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/";
        System.out.println("bgpathss" + bgFramePath);

        String frameSvgPath = activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/";
        System.out.println("framepth" + frameSvgPath);

        String svgFramePath = activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/";
        System.out.println("svggess" + svgFramePath);

        String svgFramePath2 = activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/";

        // The clicked view's id is used as an index into iconPaths. Stripping the .ic folder
        // leaves the bare file name, e.g. "f1.jpg".
        String frName = ((String) activity.iconPaths.get(v.getId())).replace(activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/", "");
        // "f1.jpg" becomes "f1.svg". The replace hits every "jpg" in the name, not only the
        // extension.
        File file = new File(svgFramePath + frName.replace("jpg", "svg"));
        try {
            fileInputStream = new FileInputStream(file);
            activity.firstSvg = SvgParser.parse(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        File file2 = new File(svgFramePath2 + frName.replace("jpg", "svg"));
        try {
            fileInputStream = new FileInputStream(file2);
            activity.secondSvg = SvgParser.parse(fileInputStream);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
        // The masks must be built before the background and masked views below, which all use
        // them.
        activity.firstMask = activity.createMaskBitmap(activity.renderSvg(activity.firstSvg));
        activity.secondMask = activity.createMaskBitmap(activity.renderSvg(activity.secondSvg));
        // The background and frame file names come from the same name, e.g. "f1.jpg" and "f1.png".
        activity.backgroundBitmap = BitmapFactory.decodeFile(frameSvgPath + frName);
        activity.backgroundView.setImageBitmap(activity.composeBackground(activity.firstMask, activity.secondMask, activity.backgroundBitmap));
        activity.frameBitmap = BitmapFactory.decodeFile(bgFramePath + frName.replace("jpg", "png"));
        activity.frameView.setImageBitmap(activity.frameBitmap);
        // A photo the user already picked survives a frame change. Otherwise a bundled placeholder
        // is shown.
        if (activity.firstPhoto != null) {
            activity.firstImage = activity.firstPhoto;
        } else {
            activity.firstImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.swpana);
        }
        // Resized before display and masking, so the photo and its masked copy match in size.
        activity.firstImage = activity.resizeBitmap(activity.firstImage);
        activity.firstPhotoView.setImageBitmap(activity.firstImage);
        activity.firstMaskedView.setImageBitmap(activity.maskBitmap(activity.firstImage, activity.firstMask));
        if (activity.secondPhoto != null) {
            activity.secondImage = activity.secondPhoto;
        } else {
            activity.secondImage = BitmapFactory.decodeResource(activity.getResources(), R.drawable.swpana);
        }
        activity.secondImage = activity.resizeBitmap(activity.secondImage);
        activity.secondPhotoView.setImageBitmap(activity.secondImage);
        activity.secondMaskedView.setImageBitmap(activity.maskBitmap(activity.secondImage, activity.secondMask));
        activity.resizeBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.cakeframe1));

        // Each photo view gets its own listener tied to its container, mask and masked view, so
        // the slots move independently.
        PhotoTouchListener photoTouch1 = new PhotoTouchListener(activity, activity.firstPhotoView, activity.firstContainer, activity.firstMask, activity.firstMaskedView);
        PhotoTouchListener photoTouch2 = new PhotoTouchListener(activity, activity.secondPhotoView, activity.secondContainer, activity.secondMask, activity.secondMaskedView);
        DummyTouchListener dummyTouch1 = new DummyTouchListener(activity, 1, activity.firstMaskedView);
        DummyTouchListener dummyTouch2 = new DummyTouchListener(activity, 2, activity.secondMaskedView);

        activity.secondMaskedView.setOnTouchListener(dummyTouch2);
        activity.firstMaskedView.setOnTouchListener(dummyTouch1);
        activity.firstPhotoView.setOnTouchListener(photoTouch1);
        activity.secondPhotoView.setOnTouchListener(photoTouch2);
        // Flag 1 is ANTI_ALIAS_FLAG.
        activity.paint = new Paint(1);
    }
}
