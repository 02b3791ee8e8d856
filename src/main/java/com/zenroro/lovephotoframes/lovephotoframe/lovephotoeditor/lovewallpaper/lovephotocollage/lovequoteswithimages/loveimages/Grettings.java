/*
 * Sets up an editor screen that places a greeting image, positions two blinking text views from
 * tagged values in the image path, and lets the user layer gallery photos, stickers and text
 * stickers onto imageLayout as ClipArtView children. A gallery photo follows a fixed path:
 * pickImage starts the picker with request 1, onActivityResult decodes and rotates it into the
 * static selectedBitmap, then starts masking_class with request 222, whose result bitmap is added
 * as a layer. Storage permission requests share the pendingAction flag: 0 means a photo pick, any
 * other value means a save, and the dialog text and onRequestPermissionsResult both branch on it.
 * Saving captures imageLayout, writes a JPEG, and hands the bitmap and file Uri on for sharing.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2.ClipArtView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles its own permission results and listens to the blink animation, so it can hide both text
 * views when that animation ends.
 */
public class Grettings extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback, Animation.AnimationListener {

    Context context = this;
    Typeface typeface, selectedTypeface;
    int[] stickerIds;
    LinearLayout.LayoutParams layoutParams;
    /**
     * Filled by onCreate from tagged segments of imagePath; each keeps 0 when its tag is missing
     * or its parsed value is 0.
     */
    float frameTop, frameLeft, frameRight, frameBottom, text1Top, text1Left, text1Rotation, text2Top, text2Left, text2Rotation;
    int textColor, maxHeight, maxWidth, cellSize;
    RelativeLayout rootView, mainLayout, imageLayout;
    LinearLayout paramsLayout, linear1Layout, shapesLayout, linear2Layout, buttonLayout;
    ImageView photoView, stickerButton, saveButton, textButton, backgroundButton, grettingView, spareView1, spareView2;
    TextView text1, text2;
    Bitmap originalBitmap;
    Pattern pattern;
    Matcher matcher;
    EditText editText;
    RelativeLayout innerLayout;
    ImageButton thumbButton;
    Animation blinkAnimation;
    TextView label;
    HorizontalScrollView topScroll, bottomScroll;
    String imagePath;
    /**
     * Alpha 0, so this gray draws as fully transparent; the next color uses alpha 155 of 255.
     */
    static final int transparentColor = Color.argb(0, 185, 185, 185);
    static final int semiTransparentColor = Color.argb(
            155, 185, 185, 185);
    static int defaultColor = Color.RED;
    /**
     * Public and static, so code outside this instance can reach the decoded gallery photo; case 1
     * of onActivityResult writes it before starting the mask screen.
     */
    public static Bitmap selectedBitmap;
    /**
     * Reset to 1000 in onCreate and incremented after each layer is added, so every ClipArtView
     * added here gets a distinct id.
     */
    int nextViewId;
    public int screenWidth, screenHeight;
    File saveDir;
    File savedFile;
    int minValue(int first, int second) {
        return Math.min(first, second);
    }

    /**
     * Returns the longer image side divided by req, rounded to the nearest integer. For a
     * 4000x3000 image and req 1920, 4000/1920 is about 2.08, giving 2. An image smaller than req
     * can round to 0, as with 800/1920 giving 0; BitmapFactory treats any value of 1 or less as no
     * subsampling.
     */
    private int calculateInSampleSize(BitmapFactory.Options o, int req) {

        int inSampleSize = 1;
        int imageHeight = o.outHeight;
        int imageWidth = o.outWidth;
        // A square image takes this branch, so its width is used.
        if (imageWidth >= imageHeight) {
            inSampleSize = Math.round((float) imageWidth / (float) req);
        } else {
            inSampleSize = Math.round((float) imageHeight / (float) req);
        }
        return inSampleSize;
    }

    /**
     * This sizes imageLayout to fit the maxWidth x maxHeight box while keeping the image aspect
     * ratio. The longer image side is pinned to the matching box side. For example, in a 1080x1920
     * box, a 500x1000 image becomes 960x1920. A square image takes the smaller box side. A width
     * that would then exceed the box is pinned to the box width instead.
     */
    private void fitLayout(int maxWidth, int maxHeight, int imageWidth,
                           int imageHeight) {
        // Worked case for the final branch: box 1080x1920, image 2000x1500, too wide for the box.
        // Width is larger, so height becomes 1080 times 0.75, which is 810, and width becomes
        // 1080.
        System.out.println("mobile " + maxWidth + "," + maxHeight + " image " + imageWidth + "," + imageHeight);
        int mobileWidth = maxWidth;
        int mobileHeight = maxHeight;
        int width = imageWidth;
        int height = imageHeight;
        // Image smaller than the box on both sides: scale it up until one side meets the box.
        if (width < mobileWidth && height < mobileHeight) {
            // Portrait box: a portrait image is pinned to the box height, a landscape image to the
            // box width.
            if (mobileWidth < mobileHeight) {
                if (width < height) {

                    float ratio = (float) width / height;
                    width = (int) (mobileHeight * ratio);
                    height = mobileHeight;

                } else if (width > height) {

                    float ratio = (float) height / width;
                    height = (int) (mobileWidth * ratio);
                    width = mobileWidth;

                } else {

                    // A square image in a portrait box takes the box width on both sides, which is
                    // the smaller box side.
                    width = height = mobileWidth;

                }
            } else if (mobileWidth > mobileHeight) {
                if (width < height) {

                    float ratio = (float) width / height;
                    width = (int) (mobileHeight * ratio);
                    height = mobileHeight;

                } else if (width > height) {

                    float ratio = (float) height / width;
                    height = (int) (mobileWidth * ratio);
                    width = mobileWidth;

                } else {

                    width = height = minValue(mobileWidth, mobileHeight);

                }
            } else {
                // Square box with a square image or any other shape: both sides become the box
                // width.
                width = height = mobileWidth;
            }

        } else if (width == mobileWidth || height == mobileHeight) {
            if ((width == mobileWidth) && (height == mobileHeight)) {
                // the image already matches the screen size
            } else {
                if (width == mobileWidth) {
                    // Width fits but height overflows: pin height to the box and scale width by
                    // the image ratio.
                    if (height > mobileHeight) {
                        float ratio = (float) width / height;
                        width = (int) (mobileHeight * ratio);
                        height = mobileHeight;
                    } else {
                        // The other side already fits, so the size is left unchanged.
                        height = height;
                        width = width;
                    }

                } else if (height == mobileHeight) {
                    if (width > mobileWidth) {
                        float ratio = (float) height / width;
                        height = (int) (mobileWidth * ratio);
                        width = mobileWidth;
                    } else {
                        height = height;
                        width = width;
                    }
                }
            }

        } else {

            if (width < height) {

                float ratio = (float) width / height;
                width = (int) (mobileHeight * ratio);
                height = mobileHeight;

            } else if (width > height) {

                float ratio = (float) height / width;
                height = (int) (mobileWidth * ratio);
                width = mobileWidth;

            } else {

                width = height = minValue(mobileWidth, mobileHeight);

            }
        }
        // a portrait image relatively wider than the box would overflow it: fit it to the box width
        if (width > mobileWidth) {
            height = (int) ((float) height * mobileWidth / width);
            width = mobileWidth;
        }
        System.out.println("output " + width + "," + height);


        // The computed size replaces imageLayout's layout params, so its children are laid out
        // inside the fitted area.
        layoutParams = new LinearLayout.LayoutParams(width, height);
        imageLayout.setLayoutParams(layoutParams);
        imageLayout.invalidate();

    }

    /**
     * Font paths in a fixed order; the first 21 sit under the fonts folder, the rest carry no
     * folder.
     */
    String[] fontPaths =
            {
                    "fonts/font1.ttf", "fonts/font2.ttf",
                    "fonts/font3.ttf", "fonts/font4.ttf",
                    "fonts/font5.ttf", "fonts/font6.ttf",
                    "fonts/font7.ttf", "fonts/font8.ttf",
                    "fonts/font9.ttf", "fonts/font10.ttf",
                    "fonts/font11.ttf", "fonts/font12.ttf",
                    "fonts/font13.ttf", "fonts/font14.ttf",
                    "fonts/font15.ttf", "fonts/font16.ttf",
                    "fonts/font17.ttf", "fonts/font18.ttf",
                    "fonts/font19.ttf", "fonts/font20.ttf",
                    "fonts/font21.ttf",
                    "actionis.ttf",
                    "arabella.ttf",
                    "backtoblackdemo.ttf",
                    "beyondwonderland.ttf",
                    "blkchcry.ttf",
                    "brushscriptstd.ttf",
                    "clementinesketch.ttf",
                    "flaemischekanzleischrift.ttf",
                    "forte.ttf",
                    "gladifilthefte.ttf",
                    "gooddp.ttf",
                    "goodtimesrg.ttf",
                    "immortal.ttf",
                    "libelsuitrg.ttf",
                    "lithos.ttf",
                    "modeschrift.ttf",
                    "nickainley.ttf",
                    "psychedeliahm.ttf",
                    "rumburak.ttf",
                    "rundkursiv.ttf",
                    "selya.ttf",
                    "teamspiritnf.ttf",
                    "trajanpro.ttf",
                    "varianescript.ttf",
                    "zrnicrg.ttf",
            };

    /**
     * Renders text into a bitmap at 100 px text size and adds it to imageLayout as a new
     * ClipArtView layer with a fresh id and a click listener. Any exception drops the layer
     * silently; with empty text, measureText gives 0 and createBitmap rejects a zero width, so
     * nothing is added.
     */
    final void addTextSticker(String text, Typeface typeface, int color) {
        try {
            Paint textPaint = new Paint();
            float textSize = 100;
            textPaint.setTextSize(textSize);
            textPaint.setTypeface(typeface);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(color);

            // ascent is negative, so negating it gives the distance from the top to the baseline;
            // adding 0.5 before the int cast rounds it. With ascent -93.2 and descent 24.1,
            // baseline is 93 and height is 93 + 24.1 + 50, cut to 167.
            float baseline = (int) (-textPaint.ascent() + 0.5f);
            int width = (int) (textPaint.measureText(text) + 0.5f);
            // The extra 50 px leaves room below the descent so glyph tails are not clipped.
            int height = (int) (baseline + textPaint.descent() + 50.0f);
            Bitmap stickerBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(stickerBitmap);
            canvas.drawText(text, 0, baseline, textPaint);
            BitmapDrawable drawable = new BitmapDrawable(getResources(), stickerBitmap);
            ClipArtView clipArtView = new ClipArtView(this);
            clipArtView.clipArt.setImageDrawable(drawable);
            imageLayout.addView(clipArtView);

            // Ids come from the shared counter, so text stickers, stickers and masked photos never
            // repeat an id within one screen.
            clipArtView.setId(nextViewId++);

            clipArtView.setOnClickListener(new ClipArtSelectListener(this));
        } catch (Exception e) {
        }

    }

    /**
     * Replaced in onCreate by the paths list from the launching intent.
     */
    ArrayList imagePaths = new ArrayList();
    /**
     * 0 means the pending action is a photo pick, any other value a save.
     */
    int pendingAction = 0;
    @TargetApi(16)
    final void showPermissionDialog(){

        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again; in that case the system dialog is requested
        // directly, otherwise a custom explanation dialog is shown first.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Request code 0 is the only code onRequestPermissionsResult handles itself.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            final TextView notNowButton = (TextView) dialog.findViewById(R.id.notnow);
            TextView dialogText = (TextView) dialog.findViewById(R.id.dialogtext);
            // The dialog wording follows the pending action, so the user sees why storage is
            // needed right now.
            if(pendingAction == 0){
                dialogText.setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            }else{
                dialogText.setText("To Save Image on to your device, allow Love Romantic Photo Frames to Save images");
            }
            TextView continueButton = (TextView) dialog.findViewById(R.id.continue1);
            notNowButton.setOnClickListener(new PermissionDeniedListener(this, dialog));
            continueButton.setOnClickListener(new PermissionRequestListener(this, dialog));
            dialog.show();
        }
    }
    /**
     * Both read and write storage must be granted before the picker opens; otherwise the
     * permission flow starts with pendingAction already set to 0.
     */
    final void pickImage() {
        pendingAction = 0;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // PhotoPickState.state is set to 2 before the picker launches;
            // onRequestPermissionsResult sets the same value after a grant.
            PhotoPickState.state = 2;
            Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Request code 1 is handled by the gallery case in onActivityResult.
            startActivityForResult(pickIntent, 1);

        } else {
            showPermissionDialog();

        }

    }



    /**
     * Needs originalBitmap decoded and imageLayout bound, which onCreate does. Shows a mutable
     * ARGB_8888 copy and sizes imageLayout from the original's dimensions, which match the copy's.
     */
    final void applyImage() {
        Bitmap mutableBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        fitLayout(maxWidth, maxHeight, originalBitmap.getWidth(), originalBitmap.getHeight());
        grettingView.setImageBitmap(mutableBitmap);
    }
    String picturePath = "";

    /**
     * The longer bitmap side gets one sixth of the matching screen side and the other side keeps
     * the aspect ratio. On a 1080x1920 screen, a 600x900 bitmap gives height 320 and width 213. A
     * square bitmap gets 180x320, since each side uses its own screen side.
     */
    public void computeThumbSize(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The three branches below cover every case, so these -1 values are always overwritten.
        thumbWidth = -1;
        thumbHeight = -1;
        if (bitmapHeight > bitmapWidth) {
            thumbHeight = screenHeight / 6;
            thumbWidth = (int) (((float) bitmapWidth / bitmapHeight) * thumbHeight);
        } else if (bitmapWidth > bitmapHeight) {
            thumbWidth = screenWidth / 6;
            thumbHeight = (int) (((float) bitmapHeight / bitmapWidth) * thumbWidth);
        } else if (bitmapHeight == bitmapWidth) {
            thumbHeight = screenHeight / 6;
            thumbWidth = screenWidth / 6;
        }
    }

    /**
     * Only ClipArtView children are touched; other children of imageLayout keep their state.
     */
    public void hideAllControls() {
        for (int i = 0; i < imageLayout.getChildCount(); i++) {
            if (imageLayout.getChildAt(i) instanceof ClipArtView) {
                ((ClipArtView) imageLayout.getChildAt(i)).hideControls();
            }
        }
    }
    int thumbWidth, thumbHeight;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes: 1 for the gallery picker, 333 for the sticker chooser, 222 for the mask
        // screen.
        switch (requestCode) {
            case 1:
                // 1 for gallery
                if (data != null) {
                    // The DATA column gives a file path; a null cursor or a null path ends this
                    // case without starting the mask screen.
                    Uri selectedImage = data.getData();
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    if (cursor == null) break;
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

                    picturePath = cursor.getString(columnIndex);
                    cursor.close();
                    if (picturePath == null) break;
                    // Two-pass decode: the first pass reads only the bounds into options so the
                    // sample size can be computed before any pixels are loaded.
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(picturePath, options);
                    final DisplayMetrics dm = this.getResources().getDisplayMetrics();
                    int width = dm.widthPixels;
                    int height = dm.heightPixels;
                    // The request size is the longer screen side: width in landscape, height in
                    // portrait. On a 1080x1920 portrait screen, a 4000x3000 photo gets sample size
                    // 2 and decodes at about 2000x1500.
                    if (screenWidth >= screenHeight) {
                        options.inSampleSize = calculateInSampleSize(options, width);
                    } else {
                        options.inSampleSize = calculateInSampleSize(options, height);
                    }

                    options.inJustDecodeBounds = false;
                    selectedBitmap = BitmapFactory.decodeFile(picturePath, options);

                    // Rotates the decoded bitmap by the EXIF orientation so it shows upright. The
                    // default case passes an identity matrix. Any Throwable, such as unreadable
                    // EXIF data or a failed decode leaving selectedBitmap null, is printed and the
                    // flow still goes on to the mask screen.
                    try {
                        ExifInterface exif = new ExifInterface(picturePath);
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        Matrix matrix = new Matrix();
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                matrix.postRotate(90);

                                selectedBitmap= Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);

                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                Matrix matrix1 = new Matrix();
                                matrix1.postRotate(180);
                                selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix1, true);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                Matrix matrix2 = new Matrix();
                                matrix2.postRotate(270);
                                selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix2, true);
                                break;
                            default:
                                selectedBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, selectedBitmap.getWidth(), selectedBitmap.getHeight(), matrix, true);
                                break;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    // The mask screen starts whether or not rotation worked; its result comes back
                    // as request 222.
                    Intent intent = new Intent(Grettings.this, masking_class.class);
                    startActivityForResult(intent, 222);
                }
                break;
            case 333:

                // 333 for sticker
                if (data != null) {

                    // Position indexes stickerIds, so valid values are 0 to 19, the twenty ids set
                    // in onCreate; a missing extra falls back to the first sticker.
                    int pos = data.getIntExtra("position", 0);
                    ClipArtView clipArtView = new ClipArtView(this);
                    clipArtView.clipArt.setImageResource(stickerIds[pos]);
                    // The layout is made visible before the sticker is added so the new layer can
                    // be seen.
                    imageLayout.setVisibility(View.VISIBLE);
                    imageLayout.addView(clipArtView);
                    clipArtView.setId(nextViewId++);
                    clipArtView.setOnClickListener(new ClipArtSelectListener(this));

                }

                break;
            case 222:
                // 222 for mask
                // Only an OK from the mask screen (RESULT_OK) carries the masked photo.
                if (resultCode == RESULT_OK && masking_class.resultBitmap != null) {
                    // The static result is cleared right after it is read, so a later return
                    // cannot add the same bitmap twice.
                    Bitmap image = masking_class.resultBitmap;
                    masking_class.resultBitmap = null;
                    if (imageLayout.getVisibility() == View.GONE) {
                        imageLayout.setVisibility(View.VISIBLE);
                    }
                    ClipArtView clipArtView = new ClipArtView(this);
                    clipArtView.clipArt.setImageBitmap(image);
                    imageLayout.addView(clipArtView);
                    clipArtView.setId(nextViewId++);
                    clipArtView.setOnClickListener(new ClipArtSelectListener(this));
                }

                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the last captured composition; shareImage also hands it to ShareActivity through a
     * static field.
     */
    private Bitmap shareBitmap;
    /**
     * This captures imageLayout as it is drawn, stickers included, saves it, and once saved hands
     * the bitmap and the file Uri to ShareActivity.
     */
    public void shareImage() {
        // The drawing cache has to be on to read imageLayout as drawn; a bitmap is made from it
        // before the cache is turned off, since turning it off releases the cached bitmap.
        imageLayout.setDrawingCacheEnabled(true);
        shareBitmap = Bitmap.createBitmap(imageLayout.getDrawingCache());
        imageLayout.setDrawingCacheEnabled(false);
        // On failure saveBitmap has already shown a toast, so this just stops before starting the
        // share screen.
        if (!saveBitmap(shareBitmap)) return;
        ShareActivity.sharedBitmap = shareBitmap;
        Intent shareIntent = new Intent(this, ShareActivity.class);
        // savedFile is set by saveBitmap just above, so the Uri points at the file that was
        // written.
        shareIntent.putExtra("uripath", Uri.fromFile(savedFile).toString());
        startActivity(shareIntent);

    }

    /**
     * Uses external storage when it is mounted, otherwise the app's internal files dir, always
     * under the same fixed subfolders.
     */
    private boolean saveBitmap(Bitmap bitmap) {

        File dir = Boolean.valueOf(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)).booleanValue() ? Environment.getExternalStorageDirectory() : getFilesDir();
        saveDir = new File(dir.getAbsolutePath() + "/LoveRomanticPhotoFrames/" + "Name" + "/");
        saveDir.mkdirs();

        // The name carries a random number from 0 to 9999. If that name already exists, another
        // number is drawn, so an earlier saved file is kept.
        String fileName = "Happy Birthday-" + new Random().nextInt(10000) + ".jpg";
        savedFile = new File(saveDir, fileName);
        while (savedFile.exists()) {
            savedFile = new File(saveDir, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
        }
        try {
            FileOutputStream out = new FileOutputStream(savedFile);
            // Written as JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
            return false;
        }
        // Tell the media scanner about the new file so that it is
        // immediately available to the user.
        MediaScannerConnection.scanFile(this, new String[]{savedFile.toString()}, null,
                new ScanCompletedListener(this));
        // Returns true once the file is written; the media scan finishes later and reports to
        // ScanCompletedListener.
        return true;

    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Both text views run the same Animation object, so one end callback hides both.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        text1.setVisibility(View.INVISIBLE);
        text2.setVisibility(View.INVISIBLE);
    }
    /**
     * Order matters: screen metrics are read before imagePath is parsed, because the parsed values
     * divide screen sizes, and views are bound before margins, colors and listeners are applied to
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grettings_mylayout);
        nextViewId = 1000;
        // The interstitial is shown only when adFlag and adCount agree: not flagged with
        // no launches, or flagged with at least one launch. It is shown only if the ad has already
        // loaded.
        if((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0)||(Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0)){
            if(Name_on_Cake_Launch.interstitialAd != null) {
                if (Name_on_Cake_Launch.interstitialAd.isLoaded()) {
                    Name_on_Cake_Launch.interstitialAd.show();
                }
            }
        }

        // Twenty sticker resources; the sticker case of onActivityResult indexes this array by the
        // returned position.
        stickerIds = new int[]{
                R.mipmap.sticker1, R.mipmap.sticker2,
                R.mipmap.sticker3, R.mipmap.sticker4,
                R.mipmap.sticker5, R.mipmap.sticker6,
                R.mipmap.sticker7, R.mipmap.sticker8,
                R.mipmap.sticker9, R.mipmap.sticker10,
                R.mipmap.sticker11, R.mipmap.sticker12,
                R.mipmap.sticker13, R.mipmap.sticker14,
                R.mipmap.sticker15, R.mipmap.sticker16,
                R.mipmap.sticker17, R.mipmap.sticker18,
                R.mipmap.sticker19, R.mipmap.sticker20,

        };
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        blinkAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.blink);
        blinkAnimation.setAnimationListener(this);
        // imagePath must be non-null, since the matcher below is built on it without a check.
        imagePaths = getIntent().getStringArrayListExtra("paths");
        imagePath = getIntent().getStringExtra("imagepathval");
        // Each tag has the form letter_value_letter, where 'o' stands for the decimal point. For a
        // made-up segment a_3o6_a the value is 3.6, so on a 1080 px wide screen text1Left becomes
        // 1080 / 3.6 = 300. If a tag appears more than once the last match wins, and a value that
        // does not parse as a float throws NumberFormatException.
        pattern = Pattern.compile("a_(.*?)_a");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text1Left = Float.parseFloat(matcher.group(1).replace("o", "."));
            // A zero value is left at 0 rather than used as a divisor.
            if (text1Left != 0) {
                float width = screenWidth;
                text1Left = (width / text1Left);

            }
        }
        pattern = Pattern.compile("b_(.*?)_b");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text1Top = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (text1Top != 0) {
                float height = screenHeight;
                text1Top = height / text1Top;

            }
        }
        // The frame values c, d, g and h are all divisors of the screen width.
        pattern = Pattern.compile("c_(.*?)_c");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            frameLeft = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (frameLeft != 0) {
                float width = screenWidth;
                frameLeft = (width / frameLeft);
            }
        }
        pattern = Pattern.compile("d_(.*?)_d");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            frameTop = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (frameTop != 0) {
                float width = screenWidth;
                frameTop = (width / frameTop);
            }
        }
        pattern = Pattern.compile("e_(.*?)_e");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text2Left = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (text2Left != 0) {
                float width = screenWidth;
                text2Left = (width / text2Left);
            }
        }
        pattern = Pattern.compile("f_(.*?)_f");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text2Top = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (text2Top != 0) {
                float height = screenHeight;
                text2Top = (height / text2Top);
            }
        }
        pattern = Pattern.compile("g_(.*?)_g");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            frameRight = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (frameRight != 0) {
                float width = screenWidth;
                frameRight = (width / frameRight);
            }
        }
        pattern = Pattern.compile("h_(.*?)_h");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            frameBottom = Float.parseFloat(matcher.group(1).replace("o", "."));
            if (frameBottom != 0) {
                float width = screenWidth;
                frameBottom = (width / frameBottom);
            }
        }
        // Rotation values are used as degrees as they are, with no screen scaling.
        pattern = Pattern.compile("i_(.*?)_i");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text1Rotation = Float.parseFloat(matcher.group(1).replace("o", "."));
        }
        pattern = Pattern.compile("j_(.*?)_j");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            text2Rotation = Float.parseFloat(matcher.group(1).replace("o", "."));
        }
        // The k tag holds hex digits for Color.parseColor, as RRGGBB or AARRGGBB; any other form
        // throws IllegalArgumentException. Without the tag, textColor stays 0, which is fully
        // transparent.
        pattern = Pattern.compile("k_(.*?)_k");
        matcher = pattern.matcher(imagePath);
        while (matcher.find()) {
            textColor = Color.parseColor("#" + matcher.group(1));
        }
        paramsLayout = (LinearLayout) findViewById(R.id.prams_layout);

        rootView = (RelativeLayout) findViewById(R.id.rootview);
        imageLayout = (RelativeLayout) findViewById(R.id.image_layout2);

        text1 = (TextView) findViewById(R.id.text11);
        text2 = (TextView) findViewById(R.id.text22);
        // Both views run the blink animation from the start; onAnimationEnd then hides them.
        text1.startAnimation(blinkAnimation);
        text2.startAnimation(blinkAnimation);

        System.out.println("avalue" + text1Left);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Parsed positions become top-left margins; the int casts drop any fraction.
        layoutParams.setMargins((int) text1Left, (int) text1Top, 0, 0);
        text1.setTextColor(textColor);
        text1.setLayoutParams(layoutParams);
        System.out.println("color1" + textColor);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins((int) text2Left, (int) text2Top, 0, 0);
        text2.setTextColor(textColor);
        text2.setLayoutParams(layoutParams1);
        System.out.println("color2" + textColor);
        text1.setRotation(text1Rotation);
        text2.setRotation(text2Rotation);

        // Registers for global layout changes of rootView through LayoutSizeListener.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));

        photoView = (ImageView) findViewById(R.id.photo);
        backgroundButton = (ImageView) findViewById(R.id.changebg);
        textButton = (ImageView) findViewById(R.id.text);
        stickerButton = (ImageView) findViewById(R.id.sticker);
        saveButton = (ImageView) findViewById(R.id.save);
        grettingView = (ImageView) findViewById(R.id.gretting);
        innerLayout = (RelativeLayout) findViewById(R.id.ralaitve1);
        mainLayout = (RelativeLayout) findViewById(R.id.mainrelative);
        linear1Layout = (LinearLayout) findViewById(R.id.linear1);
        shapesLayout = (LinearLayout) findViewById(R.id.shapes);
        linear2Layout = (LinearLayout) findViewById(R.id.linear2);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonlayout);

        // This bundled drawable is decoded only so computeThumbSize can derive thumbWidth and
        // thumbHeight from its shape.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ga_4o9_ab_4o8_bc_0_cd_0_de_1o58_ef_2o9_fg_0_gh_0_hi_0_ij_0_jk_ffffff_k4);
        computeThumbSize(thumb);
        topScroll = (HorizontalScrollView) findViewById(R.id.horiz1);
        bottomScroll = (HorizontalScrollView) findViewById(R.id.horiz2);
        imageLayout.setOnClickListener(new ToolbarClickListener(this));
        spareView1 = new ImageView(getApplicationContext());
        spareView2 = new ImageView(getApplicationContext());
        // Each button gets its own touch listener and, below, its own click listener.
        saveButton.setOnTouchListener(new PrimaryTintTouchListener(this));
        stickerButton.setOnTouchListener(new SecondaryTintTouchListener(this));
        textButton.setOnTouchListener(new TertiaryTintTouchListener(this));
        backgroundButton.setOnTouchListener(new QuaternaryTintTouchListener(this));
        photoView.setOnTouchListener(new QuinaryTintTouchListener(this));
        backgroundButton.setOnClickListener(new GalleryRefreshListener(this));
        photoView.setOnClickListener(new PhotoClickListener(this));
        stickerButton.setOnClickListener(new StickersButtonListener(this));
        textButton.setOnClickListener(new TextDialogOpener(this));
        // The save button's click goes through PermissionCheckListener.
        saveButton.setOnClickListener(new PermissionCheckListener(this));

        // Decoded at full size with no sampling; applyImage later copies and fits this same
        // bitmap.
        originalBitmap = BitmapFactory.decodeFile(imagePath);
        grettingView.setImageBitmap(originalBitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 0, the storage request made above, is handled here; others go to the
        // superclass.
        if (requestCode == 0) {
            // Both permissions must be granted, in the order requested: read first, then write.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if(pendingAction == 0){
                    // After a grant for a pick, only the pick state is set here; the picker itself
                    // is not started from this method.
                    PhotoPickState.state = 2;
                }else{
                    // A grant for a save goes straight on to capture, save and share.
                    shareImage();
                }

            } else {
                if(pendingAction == 0) {
                    Toast.makeText(getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
