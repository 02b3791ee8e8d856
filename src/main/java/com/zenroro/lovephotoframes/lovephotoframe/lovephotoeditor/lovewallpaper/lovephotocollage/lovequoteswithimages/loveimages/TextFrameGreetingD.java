/*
 * An activity that lets the user decorate one photo with text and picture stickers and then save
 * and share the result. onCreate decodes the photo from the path in the "imagepathval" extra,
 * shows it in the frame view and attaches listener objects, built with this activity, to the four
 * tool buttons and the overlay. Text typed in the text dialog is drawn into a bitmap by
 * renderText, and addStickerView adds that bitmap as a StickerView on the static overlay layout.
 * Saving needs storage permission: once both permissions are granted with permissionType nonzero,
 * shareImage captures the capture layout, saveBitmap writes it as a JPEG, and ShareActivity is
 * started with the file's URI.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class TextFrameGreetingD extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final int transparentColor = Color.argb(0, 185, 185, 185);
    static final int dimColor = Color.argb(155, 185, 185, 185);
    /**
     * Static, so the colour chosen for text is shared by every instance and is still in place for
     * the next text bitmap renderText draws.
     */
    static int textColor = Color.RED;
    private TouchImageView photoView;
    /**
     * Static container that holds the StickerView children; it is assigned in onCreate, and
     * shareImage and addStickerView read it from there.
     */
    public static RelativeLayout overlayLayout;
    public int screenWidth;
    public int screenHeight;
    public static Context appContext;
    public final String preferenceName = "MyPreference1";
    int[] stickerIds;
    Context context = this;
    Bitmap photoBitmap;
    ImageView frameView;
    RelativeLayout captureLayout;
    LinearLayout photoLayout;
    LinearLayout topBar;
    LinearLayout bottomBar;
    HorizontalScrollView topScroll;
    HorizontalScrollView bottomScroll;
    /**
     * Set by computeScale from the cakeframe1 resource in onCreate: about a sixth of the screen
     * size, keeping that image's aspect ratio.
     */
    int scaledWidth;
    int scaledHeight;
    ImageButton thumbButton;
    ImageView textButton;
    ImageView stickerButton;
    ImageView saveButton;
    ImageView backgroundButton;
    File savedFile;
    String[] fontPaths = {"fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf", "fonts/font4.ttf", "fonts/font5.ttf", "fonts/font6.ttf", "fonts/font7.ttf", "fonts/font8.ttf", "fonts/font9.ttf", "fonts/font10.ttf", "fonts/font11.ttf", "fonts/font12.ttf", "fonts/font13.ttf", "fonts/font14.ttf", "fonts/font15.ttf", "fonts/font16.ttf", "fonts/font17.ttf", "fonts/font18.ttf", "fonts/font19.ttf", "fonts/font20.ttf", "fonts/font21.ttf"};
    ArrayList imagePaths;
    File saveDirectory;
    SharedPreferences preferences;
    Dialog introDialog;
    Dialog gridDialog;
    /**
     * Selects what a storage permission result leads to: 0 means picking a photo from the gallery,
     * any other value means saving and sharing the edited image.
     */
    int permissionType = 0;
    String text = "";
    EditText textInput;
    Typeface typeface;
    TextView textPreview;
    StickerView currentSticker;
    int photoLimit;
    private GridView stickerGrid;
    /**
     * The result is truncated. For example, 10 dp at density 2.0 gives 20 px.
     */
    public static int dpToPx(Activity activity, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public TextFrameGreetingD() {
        // A default empty list; onCreate replaces it with the "paths" extra, which is null if the
        // intent carries no such extra.
        this.imagePaths = new ArrayList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.textgreeting);
        showIntroDialog();

        overlayLayout = (RelativeLayout) findViewById(R.id.relative_save);
        // Screen metrics must be read before computeScale runs below, since it divides screenWidth
        // and screenHeight; with the fields still 0 both scaled sizes would be 0.
        this.photoLimit = 1000;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.stickerIds = new int[]{R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4, R.mipmap.sticker5, R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8, R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11, R.mipmap.sticker12, R.mipmap.sticker13, R.mipmap.sticker14, R.mipmap.sticker15, R.mipmap.sticker16, R.mipmap.sticker17, R.mipmap.sticker18, R.mipmap.sticker19, R.mipmap.sticker20};
        computeScale(BitmapFactory.decodeResource(getResources(), R.drawable.cakeframe1));
        this.imagePaths = getIntent().getStringArrayListExtra("paths");
        this.topScroll = (HorizontalScrollView) findViewById(R.id.horiz1);
        this.bottomScroll = (HorizontalScrollView) findViewById(R.id.horiz2);
        this.frameView = (ImageView) findViewById(R.id.frame);
        // The interstitial ad is shown only if it exists and has loaded, and only when adFlag is
        // false with adCount 0, or adFlag is true with adCount above 0.
        if (((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0) || (Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0)) && Name_on_Cake_Launch.interstitialAd != null && Name_on_Cake_Launch.interstitialAd.isLoaded()) {
            Name_on_Cake_Launch.interstitialAd.show();
        }
        this.textButton = (ImageView) findViewById(R.id.text);
        this.stickerButton = (ImageView) findViewById(R.id.sticker);
        this.saveButton = (ImageView) findViewById(R.id.save);
        this.backgroundButton = (ImageView) findViewById(R.id.chanebg);
        this.captureLayout = (RelativeLayout) findViewById(R.id.capturelayout);
        this.topBar = (LinearLayout) findViewById(R.id.linear1);
        this.bottomBar = (LinearLayout) findViewById(R.id.linear2);
        this.photoLayout = (LinearLayout) findViewById(R.id.photolayout);
        overlayLayout = (RelativeLayout) findViewById(R.id.relative_save);
        System.out.println("IIIIIIII....." + SingleFrameSelection.selectedIndex);
        this.photoView = (TouchImageView) findViewById(R.id.photo_view);
        appContext = getApplicationContext();
        // If the path is missing or cannot be decoded, decodeFile returns null and the frame view
        // shows no image.
        this.photoBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("imagepathval"));
        this.frameView.setImageBitmap(this.photoBitmap);
        this.backgroundButton.setOnTouchListener(new TouchFilterListenerA(this));
        this.saveButton.setOnTouchListener(new TouchFilterListenerD(this));
        this.stickerButton.setOnTouchListener(new TouchFilterListenerC(this));
        this.textButton.setOnTouchListener(new TouchFilterListenerB(this));
        overlayLayout.setOnClickListener(new ClearEditingClickListener(this));
        this.textButton.setOnClickListener(new HidePanelClickListener(this));
        this.backgroundButton.setOnClickListener(new ToggleThumbnailsClickListener(this));
        this.stickerButton.setOnClickListener(new CloseAndRefreshClickListener(this));
        this.saveButton.setOnClickListener(new SaveClickListener(this));
    }

    private void showIntroDialog() {
        this.preferences = getSharedPreferences("MyPreference1", Context.MODE_PRIVATE);
        // The key defaults to true, so the intro dialog appears until something stores false under
        // "show_dialog1" in the same preference file.
        if (this.preferences.getBoolean("show_dialog1", true)) {
            this.introDialog = new Dialog(this);
            // The transparent background and MATCH_PARENT width let the layout fill the screen
            // width, and it is centered vertically.
            this.introDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.introDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View introView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.imagegiflayout, null);
            this.introDialog.setContentView(introView);
            this.introDialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            this.introDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            this.introDialog.setCancelable(true);
            ((CheckBox) this.introDialog.findViewById(R.id.dontshow)).setOnCheckedChangeListener(new TextDontShowListener(this));
            ((Button) this.introDialog.findViewById(R.id.checkBox_Ok)).setOnClickListener(new IntroOkClickListener(this));
            System.out.println("after ");
            System.out.println(this.introDialog);
            this.introDialog.show();
        }
        this.preferences.edit().apply();
    }

    @TargetApi(16)
    final void showPermissionDialog() {
        // When Android says a rationale should be shown for either storage permission, a custom
        // dialog explains why it is needed, worded by permissionType, and its two text buttons
        // take the next step. Otherwise both permissions are requested directly with request code
        // 0.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.permissions_dialog);
            TextView notNowText = (TextView) dialog.findViewById(R.id.notnow);
            TextView messageText = (TextView) dialog.findViewById(R.id.dialogtext);
            if (this.permissionType == 0) {
                messageText.setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            } else {
                messageText.setText("To Save Image on to your device, allow Love Romantic Photo Frames to Save images");
            }
            TextView continueText = (TextView) dialog.findViewById(R.id.continue1);
            notNowText.setOnClickListener(new PermissionNotNowClickListener(this, dialog));
            continueText.setOnClickListener(new PermissionContinueClickListener(this, dialog));
            dialog.show();
            return;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length != 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            if (this.permissionType == 0) {
                Toast.makeText(getApplicationContext(), "Cannot access photos from your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Cannot Save photos on to your device, To use this option allow the storage permission in app settings", Toast.LENGTH_LONG).show();
            }
        } else if (this.permissionType == 0) {
            // A granted pick request sets the shared PhotoPickState flag to 1 and opens the
            // gallery picker with request code 1.
            PhotoPickState.state = 1;
            startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        } else {
            shareImage();
        }
    }

    final void showTextDialog() {
        // The overlay is made visible before the dialog opens, so stickers added from the dialog
        // are shown.
        overlayLayout.setVisibility(View.VISIBLE);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.addtext_dilouge);
        dialog.setTitle("Enter Your Text");
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.textPreview = (TextView) dialog.findViewById(R.id.textpreview);
        ImageView okButton = (ImageView) dialog.findViewById(R.id.dialogButtonOK);
        ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle);
        ImageView colorButton = (ImageView) dialog.findViewById(R.id.color);
        ImageView fontsButton = (ImageView) dialog.findViewById(R.id.fonts);
        // The input and preview views go into fields rather than locals, so they outlive this
        // method while the dialog stays open.
        this.textInput = (EditText) dialog.findViewById(R.id.name);
        this.textInput.addTextChangedListener(new TextPreviewWatcher(this));
        fontsButton.setOnClickListener(new FontsClickListener(this));
        okButton.setOnClickListener(new TextConfirmClickListener(this, dialog));
        cancelButton.setOnClickListener(new DialogDismissClickListener2(this, dialog));
        colorButton.setOnClickListener(new ColorPickerOpenListener(this));
        dialog.show();
    }

    /**
     * Draws the message on a transparent bitmap just big enough for it, then adds that bitmap as a
     * new sticker in edit mode. Any exception is swallowed, so a failure adds nothing. For an
     * empty message the measured width is 0, so createBitmap throws and no sticker is created.
     */
    void renderText(String message, Typeface typeface) {
        try {
            Paint paint = new Paint();
            paint.setTextSize(100.0f);
            paint.setTypeface(typeface);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(textColor);
            // The baseline is the ascent turned positive and rounded, so the tops of glyphs sit at
            // y = 0. For example, an ascent of -92.7 gives a baseline of 93.
            float baseline = (float) ((int) (0.5f + (-paint.ascent())));
            // Width is the measured text width, rounded. Height is baseline plus descent plus 50
            // pixels of extra space below. For example, with baseline 93 and descent 24.4 the
            // height is (int) 167.4 = 167.
            Bitmap textBitmap = Bitmap.createBitmap((int) (paint.measureText(message) + 0.5f), (int) (baseline + paint.descent() + 50.0f), Bitmap.Config.ARGB_8888);
            new Canvas(textBitmap).drawText(message, 0.0f, baseline, paint);
            new BitmapDrawable(getResources(), textBitmap);
            addStickerView(textBitmap, getApplicationContext());
        } catch (Exception unused) {
        }
    }

    // Scales the bitmap's size to a sixth of the screen, keeping its aspect ratio.
    public void computeScale(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        this.scaledHeight = -1;
        this.scaledWidth = -1;
        // Example on a 1080x1920 screen: a 600x900 bitmap is taller, so scaledHeight = 1920 / 6 =
        // 320 and scaledWidth = (int) (600 / 900 * 320) = 213. The float cast keeps the ratio from
        // being cut to 0 by integer division.
        if (height > width) {
            this.scaledHeight = this.screenHeight / 6;
            this.scaledWidth = (int) ((float) width / height * this.scaledHeight);
        } else if (width > height) {
            this.scaledWidth = this.screenWidth / 6;
            this.scaledHeight = (int) ((float) height / width * this.scaledWidth);
        } else if (height == width) {
            this.scaledHeight = this.screenHeight / 6;
            this.scaledWidth = this.screenWidth / 6;
        }
    }

    public void addStickerView(Bitmap bitmap, Context viewContext) {
        final StickerView stickerView = new StickerView(viewContext);
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerListener(this, stickerView));
        // The id is the child count before the view is added, which equals the index the new view
        // takes at the end of the overlay.
        stickerView.setId(overlayLayout.getChildCount());
        // Each sticker view is laid out to fill the whole overlay, not just the size of its
        // bitmap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        overlayLayout.addView(stickerView, layoutParams);
        stickerView.invalidate();
        // The newly added sticker becomes the current one and is put in edit mode, so the most
        // recent sticker is the one being edited.
        this.currentSticker = stickerView;
        this.currentSticker.setInEdit(true);
    }

    final void showStickerDialog() {
        this.gridDialog = new Dialog(this);
        this.gridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.gridDialog.setContentView(R.layout.grid_layout);
        this.gridDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.gridDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.stickerGrid = (GridView) this.gridDialog.findViewById(R.id.grid_view);
        // The adapter gets this activity twice, once as a context and once as the activity it
        // calls back to.
        this.stickerGrid.setAdapter(new FrameImageAdapter(this, this));
        this.gridDialog.show();
        // The grid's visibility is checked only after the dialog is shown. If the grid is gone it
        // gets a fresh adapter and is shown; otherwise it is hidden.
        if (this.stickerGrid.getVisibility() == View.GONE) {
            this.stickerGrid.setAdapter(new FrameImageAdapter(this, this));
            this.stickerGrid.setVisibility(View.VISIBLE);
        } else {
            this.stickerGrid.setVisibility(View.GONE);
        }
    }

    public void shareImage() {
        int childCount = overlayLayout.getChildCount();
        // Every overlay child from index 1 on is cast to StickerView and taken out of edit mode
        // before capture. The child at index 0 is skipped.
        for (int i = 1; i < childCount; i++) {
            ((StickerView) overlayLayout.getChildAt(i)).setInEdit(false);
        }
        // Both tool bars are hidden before the drawing cache is read, and they stay hidden after
        // this method returns.
        this.topScroll.setVisibility(View.INVISIBLE);
        this.bottomScroll.setVisibility(View.INVISIBLE);
        this.captureLayout.setDrawingCacheEnabled(true);
        // createBitmap copies the cache, so the copy still holds the image after the cache is
        // disabled on the next line.
        Bitmap capturedBitmap = Bitmap.createBitmap(this.captureLayout.getDrawingCache());
        this.captureLayout.setDrawingCacheEnabled(false);
        // This must run before the intent is built, because it is what sets savedFile, which
        // Uri.fromFile reads below. A failed save stays on this screen.
        if (!saveBitmap(capturedBitmap)) return;
        // The bitmap is handed to ShareActivity through a static field instead of the intent, and
        // only the file URI travels as the "uripath" extra.
        ShareActivity.sharedBitmap = capturedBitmap;
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("uripath", Uri.fromFile(this.savedFile).toString());
        startActivity(intent);
    }

    private boolean saveBitmap(Bitmap bitmap) {
        File baseDirectory;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without mounted external storage,
        // the image goes under the app's private files directory instead.
        if (Environment.getExternalStorageState().equals("mounted")) {
            baseDirectory = Environment.getExternalStorageDirectory();
        } else {
            baseDirectory = getFilesDir();
        }
        this.saveDirectory = new File(baseDirectory.getAbsolutePath() + "/LoveRomanticPhotoFrames/Text/");
        // The result of mkdirs is not checked. If the directory cannot be made, opening the stream
        // below throws, and the catch shows the failure toast.
        this.saveDirectory.mkdirs();
        // The name carries a random number from 0 to 9999; a number whose file already exists is
        // drawn again, so an earlier saved image is never replaced.
        this.savedFile = new File(this.saveDirectory, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
        while (this.savedFile.exists()) {
            this.savedFile = new File(this.saveDirectory, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(this.savedFile);
            // The image is written as a JPEG at quality 90, so the transparent areas are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
            return false;
        }
        // The new file is given to the media scanner so it appears in the device's media store,
        // and ScanCompletedListener gets the callback when the scan is done.
        MediaScannerConnection.scanFile(this, new String[]{this.savedFile.toString()}, null, new ScanCompletedListener(this));
        return true;
    }



}
