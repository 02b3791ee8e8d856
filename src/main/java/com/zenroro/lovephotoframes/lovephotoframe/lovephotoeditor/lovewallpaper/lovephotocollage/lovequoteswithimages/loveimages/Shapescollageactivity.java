/*
 * Builds a two-photo collage screen: two frame shapes, loaded from SVG files on external storage,
 * are rendered to square bitmaps screenWidth pixels wide. They cut holes in a background image and
 * also mask the user's two photos. Gallery photos arrive through pickPhoto and onActivityResult,
 * where they are downsampled and EXIF-rotated, then setImage1 and setImage2 fit them to the screen
 * and mask them. Text and image stickers go into the static saveLayout, with currentSticker
 * tracking the one in edit mode. saveAndShare captures canvasLayout, writes it as a JPEG through
 * saveBitmap and opens ShareActivity. The static screen sizes set in onCreate must exist before
 * any of the bitmap helpers run.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PictureDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class Shapescollageactivity extends Activity implements OnGestureListener {
    /**
     * After onCreate this holds the smaller of the display's width and height, not always the
     * width, so square frames fit in either orientation.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Set by computeThumbSize and read by loadThumbnails; it is static while thumbHeight is an
     * instance field.
     */
    public static int thumbWidth;
    /**
     * Shared by every sticker on the screen; selectSticker and clearSelection keep at most one of
     * them in edit mode through this reference.
     */
    public static StickerView currentSticker;
    /**
     * Holds every text and image sticker; saveAndShare casts each of its children to StickerView,
     * so only stickers belong here.
     */
    public static RelativeLayout saveLayout;
    /**
     * Converts dp to pixels with the display density and truncates toward zero; for example, at
     * density 1.5, 15 dp gives 22.5 and returns 22.
     */
    public static int dpToPx(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Twenty bundled sticker image resources, assigned in onCreate.
     */
    int[] stickerIds;
    /**
     * Read when addTextSticker renders a text, so changing it affects only stickers created
     * afterwards.
     */
    static int textColor = Color.WHITE;
    RelativeLayout canvasLayout;
    ImageView user1Button;
    ImageView user2Button;
    ImageView changeBgButton;
    ImageView textButton;
    ImageView stickerButton;
    ImageView saveButton;

    /**
     * Built in onCreate by stripping the .ic directory prefix and the ".jpg" suffix from the
     * intent path; it then locates the matching .svg, .bgs and .frames files.
     */
    private String frameName;
    File svgFrameDir;
    File svgFrameDir2;
    File icDir;
    File bgsIcDir;
    File bgsDir;
    File framesDir;
    File saveDir;
    File savedFile;
    private RelativeLayout zoomInLayout;
    File externalDir;

    SvgDocument frameDoc1;
    SvgDocument frameDoc2;
    Dialog gridDialog;
    private GridView gridView;
    Typeface fontTypeface;
    Typeface typeface;


    public ImageView backImage;
    public ImageView frameImage;

    /**
     * Returns how many times larger the image's longer edge is than targetSize, rounded to the
     * nearest integer, for use as inSampleSize. Example: a 4000x3000 image with targetSize = 1920
     * gives round(2.08) = 2. An image smaller than about half of targetSize rounds to 0, which BitmapFactory treats like 1.
     * Reads outWidth and outHeight, so options must come from a bounds-only decode first.
     */
    private int calculateSampleSize(Options options, int targetSize) {
        int height = options.outHeight;
        int width = options.outWidth;
        if (width < height) {
            return Math.round(((float) height) / ((float) targetSize));
        }
        return Math.round(((float) width) / ((float) targetSize));
    }

    /**
     * Rasterizes the drawable at its intrinsic size; for a drawable from svgToDrawable that is a
     * screenWidth by screenWidth ARGB bitmap.
     */
    Bitmap drawableToBitmap(PictureDrawable pictureDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Config.ARGB_8888);
        new Canvas(bitmap).drawPicture(pictureDrawable.getPicture());
        return bitmap;
    }

    /**
     * Re-records the parsed SVG picture stretched into a screenWidth square, whatever the SVG's
     * own proportions, so screenWidth must already be set by onCreate.
     */
    PictureDrawable svgToDrawable(SvgDocument svgDocument) {
        Picture source = svgDocument.getPicture();
        Picture picture = new Picture();
        picture.beginRecording(screenWidth, screenWidth).drawPicture(source, new Rect(0, 0, screenWidth, screenWidth));
        picture.endRecording();
        return new PictureDrawable(picture);
    }


    /**
     * Takes the previous sticker out of edit mode before marking the new one, so only one sticker
     * shows edit handles at a time.
     */
    private void selectSticker(StickerView stickerView) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        currentSticker.setInEdit(true);
    }

    /**
     * Renders the text at 100 px into its own bitmap and adds it as a sticker. Width is the
     * measured text, rounded; height is ascent plus descent plus 50 px. With an ascent of -74 and
     * a descent of 20, say, baseline is 74 and the height is 144. Empty text measures 0 wide, so
     * createBitmap throws and the outer catch ends the call with nothing added.
     */
    void addTextSticker(String text, Typeface typeface) {
        try {
            Paint paint = new Paint();
            paint.setTextSize(100.0f);
            paint.setTypeface(typeface);
            paint.setTextAlign(Align.LEFT);
            paint.setColor(textColor);
            // Rounds -ascent up to whole pixels so the tallest glyphs fit above the baseline at y
            // = baseline.
            int baseline = (int) (0.5f + (-paint.ascent()));
            Bitmap bitmap = Bitmap.createBitmap((int) (0.5f + paint.measureText(text)), (int) ((paint.descent() + ((float) baseline)) + 50.0f), Config.ARGB_8888);
            new Canvas(bitmap).drawText(text, 0.0f, (float) baseline, paint);

            try {
                // This inner catch also covers OutOfMemoryError, which the outer Exception catch
                // would not.
                StickerView stickerView = new StickerView(getApplicationContext());
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new ViewRemoveSelectListener(this, stickerView));
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                saveLayout.addView(stickerView, layoutParams);
                stickerView.invalidate();
                selectSticker(stickerView);

            } catch (OutOfMemoryError | Exception e) {
                e.printStackTrace();
            }
        } catch (Exception unused) {
        }
    }

    private void saveBitmap(Bitmap bitmap) throws IOException {
        // Writes to external storage when its state is "mounted", and to app-private storage
        // otherwise. The file name uses a random number below 10000, drawn again while a file
        // with that name exists.
        File filesDir = Environment.getExternalStorageState().equals("mounted") ? Environment.getExternalStorageDirectory() : getFilesDir();
        // mkdirs does nothing when the folder already exists, so repeated saves reuse the same
        // directory.
        this.saveDir = new File(filesDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/Dual/");
        this.saveDir.mkdirs();

        this.savedFile = new File(this.saveDir, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
        while (this.savedFile.exists()) {
            this.savedFile = new File(this.saveDir, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
        }
        FileOutputStream fileOutputStream = new FileOutputStream(this.savedFile);
        try {
            if (!bitmap.compress(CompressFormat.JPEG, 90, fileOutputStream)) {
                throw new IOException("JPEG not written");
            }
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        // Reached only when the write succeeded; a failure goes to saveAndShare's catch.
        MediaScannerConnection.scanFile(this, new String[]{this.savedFile.toString()}, null, new ScanCompletedListener(this));
    }


    // Scales the bitmap to the screen width and centers it vertically
    final Bitmap fitToScreen(Bitmap bitmap) {
        // The output is always screenWidth by screenHeight. For example, a 1000x500 bitmap on a
        // 1080x1920 screen gets scale 1.08, a drawn height of 540 and top = (1920 - 540) / 2 =
        // 690. A source taller than the screen after scaling gets a negative top and is cropped
        // equally above and below.
        Bitmap fitted = Bitmap.createBitmap(screenWidth, screenHeight, Config.ARGB_8888);
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        Canvas canvas = new Canvas(fitted);
        float scale = ((float) screenWidth) / width;
        float top = (((float) screenHeight) - (height * scale)) / 2.0f;
        Matrix matrix = new Matrix();
        matrix.postTranslate(0.0f, top);
        // preScale after postTranslate means the bitmap is scaled first and then shifted. The
        // offset top is therefore in screen pixels, not source pixels.
        matrix.preScale(scale, scale);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, matrix, paint);
        return fitted;
    }


    /**
     * Only clears the edit flag; currentSticker keeps pointing at the same view, so a later
     * selectSticker still sees it.
     */
    public static void clearSelection() {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
    }

    /**
     * Opens the gallery picker only when both storage permissions are granted. Otherwise it asks
     * for them, and permissionMode 0 tells the rationale dialog to show the "get photos" text.
     * The request code (1 or 2) tells onActivityResult which slot the photo is for.
     */
    final void pickPhoto(int requestCode) {
        this.permissionMode = 0;
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            PhotoPickState.state = 2;
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            return;
        }
        requestStoragePermission();
    }

    /**
     * Each call inflates a new dialog with a fresh grid adapter. The branch after show toggles the
     * grid: if the inflated grid is GONE it gets another adapter and becomes visible; otherwise it
     * is set to GONE.
     */
    final void showStickerGrid() {
        saveLayout.setVisibility(View.VISIBLE);
        this.gridDialog = new Dialog(this);
        this.gridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.gridDialog.setContentView(R.layout.grid_layout);
        this.gridDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.gridDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.gridView = (GridView) this.gridDialog.findViewById(R.id.grid_view);
        this.gridView.setAdapter(new IconGridAdapter(this, this));
        this.gridDialog.show();
        if (this.gridView.getVisibility() == GridView.GONE) {
            this.gridView.setAdapter(new IconGridAdapter(this, this));
            this.gridView.setVisibility(GridView.VISIBLE);
            return;
        }
        this.gridView.setVisibility(GridView.GONE);
    }

    final void showTextDialog() {
        // The sticker layer is made visible here so the new text sticker will show once it is
        // confirmed.
        saveLayout.setVisibility(View.VISIBLE);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.addtext_dilouge);
        dialog.setTitle("Enter Your Text");
        TextView preview = (TextView) dialog.findViewById(R.id.textpreview);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle);
        ImageView colorButton = (ImageView) dialog.findViewById(R.id.color);
        ImageView fontButton = (ImageView) dialog.findViewById(R.id.fonts);
        EditText editText = (EditText) dialog.findViewById(R.id.name);
        colorButton.setImageResource(R.mipmap.tcolor);
        fontButton.setImageResource(R.mipmap.tfont);
        cancelButton.setImageResource(R.mipmap.tcancel);
        okButton.setImageResource(R.mipmap.tok);
        // The watcher updates the preview as the user types. The font and color listeners restyle
        // that same preview, and the OK listener reads editText and closes the dialog.
        editText.addTextChangedListener(new CollageTextWatcher(this, editText, preview));
        fontButton.setOnClickListener(new FontClickListener(this, preview));
        okButton.setOnClickListener(new TextInputConfirmListener(this, editText, dialog));
        cancelButton.setOnClickListener(new DialogDismissClickListener(this, dialog));
        colorButton.setOnClickListener(new ColorPickerClickListener(this, preview));
        dialog.show();
    }


    /**
     * When the system says a rationale should be shown for either permission, a custom dialog
     * explains why, using permissionMode to pick the photo or the save text. Otherwise both
     * permissions are requested at once with request code 0.
     */
    final void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            TextView notNowText = (TextView) dialog.findViewById(R.id.notnow);
            TextView messageText = (TextView) dialog.findViewById(R.id.dialogtext);
            if (this.permissionMode == 0) {
                messageText.setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            } else {
                messageText.setText("To Save Image on to your device, allow Love Romantic Photo Frames to Save images");
            }
            TextView continueText = (TextView) dialog.findViewById(R.id.continue1);
            notNowText.setOnClickListener(new StoragePermissionDeniedToastListener(this, dialog));
            continueText.setOnClickListener(new StoragePermissionRequestListener2(this, dialog));
            dialog.show();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    }

    /**
     * DST_IN keeps source pixels only where the mask is opaque, scaling their alpha by the mask's
     * alpha. The mask is stretched to the source's size first. From setImage1, a
     * screenWidth-square frame is stretched over a screenWidth by screenHeight photo, and the
     * result keeps the source's dimensions.
     */
    public Bitmap maskBitmap(Bitmap source, Bitmap mask) {
        Bitmap scaledMask = Bitmap.createScaledBitmap(mask, source.getWidth(), source.getHeight(), true);
        Bitmap newBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(source, 0.0f, 0.0f, null);
        canvas.drawBitmap(scaledMask, 0.0f, 0.0f, paint);
        // Resets only this local paint; the canvas already holds the result.
        paint.setXfermode(null);
        return newBitmap;
    }

    /**
     * Starts from background and uses DST_OUT to punch out the opaque areas of shape1 and shape2,
     * both stretched to background's size. The output has background's dimensions. onCreate passes
     * the two frame shapes as the first two arguments and the background as the third.
     */
    public Bitmap combineMasks(Bitmap shape1, Bitmap shape2, Bitmap background) {
        Bitmap newBitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Config.ARGB_8888);
        Bitmap scaledShape1 = Bitmap.createScaledBitmap(shape1, background.getWidth(), background.getHeight(), true);
        Bitmap scaledShape2 = Bitmap.createScaledBitmap(shape2, background.getWidth(), background.getHeight(), true);
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(background, 0.0f, 0.0f, null);
        canvas.drawBitmap(scaledShape1, 0.0f, 0.0f, paint);
        canvas.drawBitmap(scaledShape2, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        return newBitmap;
    }


    /**
     * Turns off both masked preview views; enableButtons reverses this.
     */
    public void disableButtons() {
        dummyButton1.setEnabled(false);
        dummyButton2.setEnabled(false);
    }

    /**
     * Slot 1 shows layout1, slot 2 shows layout2, and any other value hides both. INVISIBLE keeps
     * each layout's space, so the screen does not reflow.
     */
    public void toggleLayouts(int which) {
        if (which == 1) {
            layout1.setVisibility(View.VISIBLE);
            layout1.setEnabled(true);
            imageView1.setEnabled(true);
        } else {
            layout1.setVisibility(View.INVISIBLE);
            layout1.setEnabled(false);
            imageView1.setEnabled(false);
        }
        if (which == 2) {
            layout2.setVisibility(View.VISIBLE);
            layout2.setEnabled(true);
            imageView2.setEnabled(true);
            return;
        }
        layout2.setVisibility(View.INVISIBLE);
        layout2.setEnabled(false);
        imageView2.setEnabled(false);
    }

    /**
     * Fits the thumbnail's longer side to a sixth of the screen and keeps the aspect ratio. For
     * example, a 600x900 bitmap with screenHeight 1920 gives thumbHeight 320 and thumbWidth
     * (600/900) * 320 = 213. A square bitmap instead takes a sixth of each screen dimension on its
     * own. The three branches cover every case, so the -1 placeholders never remain.
     */
    public void computeThumbSize(Bitmap thumbBitmap) {
        int width = thumbBitmap.getWidth();
        int height = thumbBitmap.getHeight();
        thumbWidth = -1;
        thumbHeight = -1;
        if (height > width) {
            thumbHeight = screenHeight / 6;
            thumbWidth = (int) ((((float) width) / ((float) height)) * ((float) thumbHeight));
        } else if (width > height) {
            thumbWidth = screenWidth / 6;
            thumbHeight = (int) ((((float) height) / ((float) width)) * ((float) thumbWidth));
        } else if (height == width) {
            thumbHeight = screenHeight / 6;
            thumbWidth = screenWidth / 6;
        }
    }

    /**
     * Works like addTextSticker but takes a ready bitmap and the caller's context. The id is the
     * child count before the add, so the first sticker gets 0.
     */
    public void addSticker(Bitmap stickerBitmap, Context context) {
        StickerView stickerView = new StickerView(context);
        stickerView.setBitmap(stickerBitmap);
        stickerView.setOperationListener(new ViewRemoveSelectListenerSecondary(this, stickerView));
        stickerView.setId(saveLayout.getChildCount());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        saveLayout.addView(stickerView, layoutParams);
        stickerView.invalidate();
        selectSticker(stickerView);
    }

    public void enableButtons() {
        dummyButton1.setEnabled(true);
        dummyButton2.setEnabled(true);
    }

    /**
     * Rebuilds the thumbnail strip from thumbPaths, so computeThumbSize must have run first for
     * the sizes to be set. Each button's id is its index in thumbPaths.
     */
    public void loadThumbnails() {
        this.thumbContainer.removeAllViews();

        for (int i = 0; i < this.thumbPaths.size() - 1; i++) {
            System.out.println("K.....S....." + ((String) this.thumbPaths.get(i)));
            this.thumbButton = new ImageButton(getApplication());
            this.thumbButton.setId(i);
            // Picasso loads the file asynchronously, so the button may appear empty until the
            // image arrives.
            Picasso.with(getApplicationContext()).load("file://" + this.thumbPaths.get(i)).into(this.thumbButton);
            this.thumbButton.setPadding(5, 5, 5, 5);
            this.thumbButton.setAdjustViewBounds(true);
            this.thumbContainer.addView(this.thumbButton);
            // Layout params exist only after addView, which is why the size is set after the view
            // is added.
            ViewGroup.LayoutParams layoutParams = this.thumbButton.getLayoutParams();
            layoutParams.width = thumbWidth;
            layoutParams.height = thumbHeight;
            this.thumbButton.setLayoutParams(layoutParams);
            this.thumbButton.setOnClickListener(new FrameLoadListener(this));
        }
    }

    /**
     * Clears edit mode on every child of saveLayout first, so sticker handles do not appear in the
     * captured image. Every child is cast to StickerView, so any other kind of view in saveLayout
     * throws, and the catch cancels the whole save and tells the user.
     */
    public void saveAndShare() {
        try {
            int childCount = saveLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ((StickerView) saveLayout.getChildAt(i)).setInEdit(false);
            }
            // The copy is made while the cache is enabled, because turning the cache off releases
            // the cached bitmap.
            this.canvasLayout.setDrawingCacheEnabled(true);
            Bitmap captured = Bitmap.createBitmap(this.canvasLayout.getDrawingCache());
            this.canvasLayout.setDrawingCacheEnabled(false);
            // Must come before the intent is built, since savedFile is assigned inside saveBitmap.
            saveBitmap(captured);
            // The captured bitmap reaches ShareActivity through this static field, and the saved
            // file's URI goes in the "uripath" extra.
            ShareActivity.sharedBitmap = captured;
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("uripath", Uri.fromFile(this.savedFile).toString());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
        } catch (Exception e) {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Falls back to a bundled placeholder while no photo is chosen. The fitted bitmap is shown
     * unmasked in imageView1 and, masked by frame1Bitmap, in dummyButton1, so frame1Bitmap must
     * already exist.
     */
    public void setImage1() {
        if (photo1 != null) {
            scaled1 = photo1;
        } else {
            scaled1 = BitmapFactory.decodeResource(getResources(), R.drawable.swpana);
        }
        scaled1 = fitToScreen(scaled1);
        imageView1.setImageBitmap(scaled1);
        dummyButton1.setImageBitmap(maskBitmap(scaled1, frame1Bitmap));
    }

    /**
     * Same as setImage1 for the second slot, using photo2 and frame2Bitmap.
     */
    public void setImage2() {
        if (photo2 != null) {
            scaled2 = photo2;
        } else {
            scaled2 = BitmapFactory.decodeResource(getResources(), R.drawable.swpana);
        }
        scaled2 = fitToScreen(scaled2);
        imageView2.setImageBitmap(scaled2);
        dummyButton2.setImageBitmap(maskBitmap(scaled2, frame2Bitmap));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 fills photo1; code 2, handled below, fills photo2. Both run only for a
        // successful result that carries a URI.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The "_data" column gives a file path, which both BitmapFactory and ExifInterface
            // read.
            String[] projection = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            this.selectedPath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            Options options = new Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, for
            // calculateSampleSize.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.selectedPath, options);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            // Since screenWidth holds the smaller dimension, this branch runs only when the
            // display is not taller than it is wide. On a portrait 1080x1920 display, a 4000x3000
            // photo is checked against 1920 and gets inSampleSize 2, so it decodes at about
            // 2000x1500.
            if (screenWidth >= screenHeight) {
                options.inSampleSize = calculateSampleSize(options, widthPixels);
            } else {
                options.inSampleSize = calculateSampleSize(options, heightPixels);
            }
            options.inJustDecodeBounds = false;
            photo1 = BitmapFactory.decodeFile(this.selectedPath, options);
            // Rotate according to the EXIF orientation
            try {
                int orientation = new ExifInterface(this.selectedPath).getAttributeInt("Orientation", 1);
                Matrix matrix = new Matrix();
                // Each case builds a rotated copy; the default case copies with the identity
                // matrix. If the decode returned null, getWidth throws, the Throwable catch keeps
                // photo1 null, and setImage1 then shows the placeholder.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180.0f);
                        photo1 = Bitmap.createBitmap(photo1, 0, 0, photo1.getWidth(), photo1.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90.0f);
                        photo1 = Bitmap.createBitmap(photo1, 0, 0, photo1.getWidth(), photo1.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270.0f);
                        photo1 = Bitmap.createBitmap(photo1, 0, 0, photo1.getWidth(), photo1.getHeight(), matrix, true);
                        break;
                    default:
                        photo1 = Bitmap.createBitmap(photo1, 0, 0, photo1.getWidth(), photo1.getHeight(), matrix, true);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            setImage1();
        }
        // Same steps as the block above for the second photo slot.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String[] projection = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            cursor.moveToFirst();
            this.selectedPath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(this.selectedPath, options);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            if (screenWidth >= screenHeight) {
                options.inSampleSize = calculateSampleSize(options, widthPixels);
            } else {
                options.inSampleSize = calculateSampleSize(options, heightPixels);
            }
            options.inJustDecodeBounds = false;
            photo2 = BitmapFactory.decodeFile(this.selectedPath, options);
            try {
                int orientation = new ExifInterface(this.selectedPath).getAttributeInt("Orientation", 1);
                Matrix matrix = new Matrix();
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        matrix.postRotate(180.0f);
                        photo2 = Bitmap.createBitmap(photo2, 0, 0, photo2.getWidth(), photo2.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        matrix.postRotate(90.0f);
                        photo2 = Bitmap.createBitmap(photo2, 0, 0, photo2.getWidth(), photo2.getHeight(), matrix, true);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        matrix.postRotate(270.0f);
                        photo2 = Bitmap.createBitmap(photo2, 0, 0, photo2.getWidth(), photo2.getHeight(), matrix, true);
                        break;
                    default:
                        photo2 = Bitmap.createBitmap(photo2, 0, 0, photo2.getWidth(), photo2.getHeight(), matrix, true);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            setImage2();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.six_fragment_layout);
        this.imageMatrix = new Matrix();
        this.transformMatrix = new Matrix();
        // The interstitial is shown when adFlag is false and adCount is 0, or when adFlag is true
        // and adCount is above 0, and only if the ad exists and is loaded.
        if ((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0 || Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0)
                && Name_on_Cake_Launch.interstitialAd != null && Name_on_Cake_Launch.interstitialAd.isLoaded()) {
            Name_on_Cake_Launch.interstitialAd.show();
        }
        this.externalDir = Environment.getExternalStorageDirectory();
        // For example, a path ending in "/doubleframes/data/.ic/heart3.jpg" gives the frame name
        // "heart3".
        this.frameName = getIntent().getStringExtra("icpathvalll").replace(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/", "");
        this.frameName = this.frameName.replace(".jpg", "");
        System.out.println("DDDDDDDDEEE..." + this.frameName);
        // Paths for the thumbnail strip, read later by loadThumbnails.
        this.thumbPaths = getIntent().getStringArrayListExtra("icpaths_n");
        this.user1Button = (ImageView) findViewById(R.id.user1);
        this.user2Button = (ImageView) findViewById(R.id.user2);
        this.changeBgButton = (ImageView) findViewById(R.id.chanebgs);
        this.textButton = (ImageView) findViewById(R.id.texts);
        this.stickerButton = (ImageView) findViewById(R.id.stickers);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.imageView1 = (ImageView) findViewById(R.id.image1);
        this.imageView2 = (ImageView) findViewById(R.id.image2);
        this.dummyButton1 = (ImageView) findViewById(R.id.dummy1);
        this.dummyButton2 = (ImageView) findViewById(R.id.dummy2);
        this.backImage = (ImageView) findViewById(R.id.backimage);
        this.frameImage = (ImageView) findViewById(R.id.frame_images);
        this.layout1 = (RelativeLayout) findViewById(R.id.imagelayout1);
        this.layout2 = (RelativeLayout) findViewById(R.id.imagelayout2);
        this.zoomInLayout = (RelativeLayout) findViewById(R.id.zoomIn);
        this.canvasLayout = (RelativeLayout) findViewById(R.id.linny);
        // The static field is reassigned on each onCreate, so stickers always go to this screen's
        // layer.
        saveLayout = (RelativeLayout) findViewById(R.id.relative_save);
        this.thumbContainer = (LinearLayout) findViewById(R.id.linear2);
        this.thumbScroll = (HorizontalScrollView) findViewById(R.id.horiz2);

        this.framesDir = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/");
        this.icDir = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/");
        this.bgsIcDir = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgsic/");
        this.bgsDir = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/");
        this.svgFrameDir = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/");
        this.svgFrameDir2 = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/");

        this.displayMetrics = getResources().getDisplayMetrics();
        // With 1080x1920 pixels, screenWidth ends up 1080 and screenHeight 1920.
        screenWidth = this.displayMetrics.widthPixels;
        screenHeight = this.displayMetrics.heightPixels;
        screenWidth = Math.min(screenWidth, screenHeight);
        this.stickerIds = new int[]{R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4, R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8, R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11, R.mipmap.sticker12, R.mipmap.sticker13, R.mipmap.sticker14, R.mipmap.sticker15, R.mipmap.sticker16, R.mipmap.sticker17, R.mipmap.sticker18, R.mipmap.sticker19, R.mipmap.sticker20};
        // The capture area is sized screenWidth by screenHeight, the same size as the bitmaps from
        // fitToScreen and the area saveAndShare captures.
        findViewById(R.id.linny).setLayoutParams(new LayoutParams(screenWidth, screenHeight));

        // Only FileNotFoundException is caught; a missing SVG shows a toast and closes the screen
        // before any frame bitmap is built.
        File frameFile1 = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/" + this.frameName + ".svg");
        try {
            this.frameDoc1 = SvgParser.parse(new FileInputStream(frameFile1));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.frame_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        File frameFile2 = new File(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/" + this.frameName + ".svg");
        try {
            this.frameDoc2 = SvgParser.parse(new FileInputStream(frameFile2));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.frame_load_failed, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Both frame bitmaps are screenWidth pixels square, which is the size svgToDrawable
        // records them at. A missing SVG file has already closed the screen above.
        this.frame1Bitmap = drawableToBitmap(svgToDrawable(this.frameDoc1));
        this.frame2Bitmap = drawableToBitmap(svgToDrawable(this.frameDoc2));

        // Sets the thumbnail dimensions from a bundled drawable before loadThumbnails reads them.
        computeThumbSize(BitmapFactory.decodeResource(getResources(), R.drawable.cakeframe1));

        // The background comes from .bgs/<frameName>.jpg. combineMasks removes both frame shapes
        // from it, so it shows only outside the two photo areas.
        this.bgBitmap = BitmapFactory.decodeFile(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/" + this.frameName + ".jpg");
        this.backImage.setImageBitmap(combineMasks(this.frame1Bitmap, this.frame2Bitmap, this.bgBitmap));
        // The matching .frames PNG overlays the whole composition in frameImage.
        this.frameBitmap = BitmapFactory.decodeFile(this.externalDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/" + this.frameName + ".png");
        this.frameImage.setImageBitmap(this.frameBitmap);

        // Each photo slot gets a listener with its view, layout, frame shape and masked preview;
        // the preview listeners get only the slot number, 1 or 2.
        this.photoTouch1 = new PhotoTouchListener(this, this.imageView1, this.layout1, this.frame1Bitmap, this.dummyButton1);
        this.photoTouch2 = new PhotoTouchListener(this, this.imageView2, this.layout2, this.frame2Bitmap, this.dummyButton2);
        this.dummyTouch1 = new DummyTouchListener(this, 1, this.dummyButton1);
        this.dummyTouch2 = new DummyTouchListener(this, 2, this.dummyButton2);

        this.imageView1.setOnTouchListener(this.photoTouch1);
        this.imageView2.setOnTouchListener(this.photoTouch2);
        this.dummyButton2.setOnTouchListener(this.dummyTouch2);
        this.dummyButton1.setOnTouchListener(this.dummyTouch1);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.user1Button.setOnClickListener(new ShapesCollageActionOneListener(this));
        this.user2Button.setOnClickListener(new ShapesCollageActionTwoListener(this));
        // Saving goes through a permission check listener first, not straight to saveAndShare.
        this.saveButton.setOnClickListener(new StoragePermissionCheckListener(this));
        loadThumbnails();
        computeThumbSize(BitmapFactory.decodeResource(getResources(), R.drawable.cakeframe1));


        this.changeBgButton.setOnClickListener(new ToggleVisibilityListener(this));
        this.stickerButton.setOnClickListener(new ShapesActionClickListener(this));
        this.textButton.setOnClickListener(new CollageTextClickListener(this));
        this.frameImage.setOnTouchListener(new ShapesCollageTouchResetListener(this));
        // Runs last because it needs both frame bitmaps and the screen sizes. With no photos
        // chosen yet, both slots show the placeholder.
        setImage1();
        setImage2();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to collect garbage; there is no guarantee it runs.
        System.gc();
    }

    /**
     * Every gesture callback in this class returns false or does nothing, so no gesture is
     * consumed here.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }


    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }


    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        System.gc();
    }


    /**
     * 0 makes the rationale dialog show the photo-access text; any other value shows the save
     * text.
     */
    int permissionMode = 0;
    public ImageView imageView1;
    public ImageView imageView2;
    public RelativeLayout layout1;
    public RelativeLayout layout2;
    public ImageView dummyButton1;
    public ImageView dummyButton2;
    Bitmap frame1Bitmap;
    Bitmap frame2Bitmap;
    Bitmap frameBitmap;
    Bitmap bgBitmap;
    /**
     * The latest screen-sized fitted bitmap for slot 1, shown in imageView1 and used for its
     * masked preview.
     */
    Bitmap scaled1;
    Bitmap scaled2;
    public Paint paint;

    /**
     * Decoded and rotated gallery photo; null until the user picks one, which makes setImage1 use
     * the placeholder.
     */
    public Bitmap photo1;
    public Bitmap photo2;
    public Matrix imageMatrix;
    public Matrix transformMatrix;

    PhotoTouchListener photoTouch1;
    PhotoTouchListener photoTouch2;
    DummyTouchListener dummyTouch1;
    DummyTouchListener dummyTouch2;

    /**
     * Path of the most recent gallery pick, for either slot.
     */
    String selectedPath = "";

    /**
     * A raw list holding file path strings, cast to String where it is read.
     */
    ArrayList thumbPaths = new ArrayList();
    LinearLayout thumbContainer;
    ImageButton thumbButton;
    HorizontalScrollView thumbScroll;

    DisplayMetrics displayMetrics;
    int thumbHeight;

    String[] fontNames = new String[]{"Font 1", "Font 2", "Font 3", "Font 4", "Font 5", "Font 6", "Font 7", "Font 8", "Font 9", "Font 10", "Font 11", "Font 12", "Font13", "Font14", "Font15", "Font16", "Font17", "Font18"};
}
