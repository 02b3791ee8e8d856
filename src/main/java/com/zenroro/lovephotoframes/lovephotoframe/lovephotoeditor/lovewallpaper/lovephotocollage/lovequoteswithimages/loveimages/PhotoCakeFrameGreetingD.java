/*
 * Builds a greeting image by layering a photo and a frame, with added text and stickers, then
 * saves and shares it. onCreate shows the photo from SingleFrameSelection.selectedImage under a
 * frame decoded from a path passed in the intent, and wires each toolbar button to a touch
 * listener and a click listener. Picking a new photo and saving both go through
 * requestStoragePermission and onRequestPermissionsResult. permissionMode chooses the branch: 0
 * opens the gallery, and onActivityResult then downsamples the pick and turns it upright. Any
 * other value captures captureLayout, writes a JPEG with saveBitmap and opens ShareActivity.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.MatrixUpdateListener;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.ClipartView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class PhotoCakeFrameGreetingD extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
	/**
	 * saveBitmap sets both files. shareImage reads savedFile right after a successful save to
	 * build the uri it passes on.
	 */
	File saveDir;
	File savedFile;
	/**
	 * 0 means the storage request is for picking a photo, and any other value means it is for
	 * saving. The rationale text and the permission result both branch on it.
	 */
	int permissionMode = 0;
	/**
	 * Each text sticker takes the next value as its view id. onCreate sets the first one to 1000.
	 */
	int nextViewId;

	public int screenWidth;
	public int screenHeight;

	/**
	 * Holds the last gallery pick, after downsampling and any EXIF rotation in onActivityResult.
	 */
	private Bitmap pickedBitmap;

	ImageView frameImageView;
	ImageView photoImageView;

	ImageView backgroundButton;
	ImageView changePhotoButton;
	ImageView saveButton;
	ImageView textButton;
	ImageView stickerButton;
	ImageButton imageButton;

	EditText nameEdit;
	TextView previewText;
	/**
	 * This is static, so a chosen color outlasts this activity and applies to every text sticker
	 * drawn afterwards.
	 */
	static int textColor = Color.RED;

	HorizontalScrollView bottomScroll;
	HorizontalScrollView topScroll;
	/**
	 * calculateFrameSize fills both values. They start at 0 until it runs.
	 */
	int frameWidth;
	int frameHeight;

	/**
	 * An alpha of 0 makes this grey fully transparent. The next grey has alpha 155 of 255, so it
	 * is partly see-through.
	 */
	static final int clearGrey = Color.argb(0, 185, 185, 185);
	static final int translucentGrey = Color.argb(155, 185, 185, 185);

	LinearLayout topLayout, bottomLayout, photoLayout;
	String imagePath = "";
	Bitmap frameBitmap;

	GridView gridView;
	Dialog gridDialog;
	MatrixUpdateListener matrixListener;

	/**
	 * onCreate fills this with the same 20 sticker ids as defaultStickerIds.
	 */
	int stickerIds[];

	int[] defaultStickerIds = { R.mipmap.sticker1, R.mipmap.sticker2,
			R.mipmap.sticker3, R.mipmap.sticker4, R.mipmap.sticker5,
			R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8,
			R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11,
			R.mipmap.sticker12, R.mipmap.sticker13, R.mipmap.sticker14,
			R.mipmap.sticker15, R.mipmap.sticker16, R.mipmap.sticker17,
			R.mipmap.sticker18, R.mipmap.sticker19, R.mipmap.sticker20 };

	/**
	 * onCreate replaces this with the intent extra. getStringArrayListExtra gives null when that
	 * extra is absent.
	 */
	ArrayList photoPaths = new ArrayList<>();

	RelativeLayout captureLayout;
	RelativeLayout saveLayout;
	/**
	 * Set in onCreate to the application context, so other classes can reach a context without
	 * holding this activity.
	 */
	public static Context appContext;
	private TouchImageView photoView;

	/**
	 * Scales by the display density and truncates. For example, 10 dp at density 2.0 gives 20 px.
	 */
	public static int dpToPx(Activity activity, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				activity.getResources().getDisplayMetrics());
	}

	/**
	 * Divides the image's longer side by reqWidth and rounds. For example, a 4000x3000 image with
	 * reqWidth 1920 gives 4000/1920 ≈ 2.08, which rounds to 2. An image under half of reqWidth
	 * rounds to 0, and BitmapFactory treats any value of 1 or less as no scaling.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth) {
		/*
		 * Raw height and width of image
		 */

		final int width = options.outWidth;
		int inSampleSize = 1;
		final int height = options.outHeight;
		if (width >= height) {
			inSampleSize = Math.round((float) width / (float) reqWidth);
		} else {
			inSampleSize = Math.round((float) height / (float) reqWidth);
		}

		return inSampleSize;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before showFirstRunDialog runs and before any findViewById below.
		setContentView(R.layout.photogreeting);
		showFirstRunDialog();
		saveLayout = (RelativeLayout) findViewById(R.id.relative_save);
		nextViewId = 1000;

		// The full-screen ad is shown on alternate conditions of adFlag and adCount, and only
		// when the ad object exists and is loaded.
		if (((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0) || (Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0))
					&& Name_on_Cake_Launch.interstitialAd != null
					&& Name_on_Cake_Launch.interstitialAd.isLoaded())
			Name_on_Cake_Launch.interstitialAd.show();

		// The screen size must be known before calculateFrameSize, which divides it by 6.
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		stickerIds = new int[] { R.mipmap.sticker1, R.mipmap.sticker2,
				R.mipmap.sticker3, R.mipmap.sticker4, R.mipmap.sticker5,
				R.mipmap.sticker6, R.mipmap.sticker7, R.mipmap.sticker8,
				R.mipmap.sticker9, R.mipmap.sticker10, R.mipmap.sticker11,
				R.mipmap.sticker12, R.mipmap.sticker13, R.mipmap.sticker14,
				R.mipmap.sticker15, R.mipmap.sticker16, R.mipmap.sticker17,
				R.mipmap.sticker18, R.mipmap.sticker19, R.mipmap.sticker20 };

		// Only frameWidth and frameHeight come from this decode. Its bitmap is not kept.
		calculateFrameSize(BitmapFactory.decodeResource(getResources(),
				R.drawable.cakeframe1));

		photoPaths = getIntent().getStringArrayListExtra("photocake_paths_n");

		topScroll = (HorizontalScrollView) findViewById(R.id.horiz1);
		bottomScroll = (HorizontalScrollView) findViewById(R.id.horiz2);

		photoImageView = (ImageView) findViewById(R.id.photo);

		frameImageView = (ImageView) findViewById(R.id.frame);
		changePhotoButton = (ImageView) findViewById(R.id.changphoto);
		textButton = (ImageView) findViewById(R.id.text);

		stickerButton = (ImageView) findViewById(R.id.sticker);
		saveButton = (ImageView) findViewById(R.id.save);

		backgroundButton = (ImageView) findViewById(R.id.chanebg);

		captureLayout = (RelativeLayout) findViewById(R.id.capturelayout);

		topLayout = (LinearLayout) findViewById(R.id.linear1);
		bottomLayout = (LinearLayout) findViewById(R.id.linear2);

		photoLayout = (LinearLayout) findViewById(R.id.photolayout);

		saveLayout = (RelativeLayout) findViewById(R.id.relative_save);

		// The listener is tied to saveLayout, the layout that text stickers are added to.
		matrixListener = new MatrixUpdateListener(PhotoCakeFrameGreetingD.this,
				saveLayout);

		System.out.println("IIIIIIII....." + SingleFrameSelection.selectedIndex);
		photoImageView.setImageBitmap(SingleFrameSelection.selectedImage);
		// The touch matrix is static: a new editor starts it afresh, as its photo is unmoved.
		MatrixTouchListener.currentMatrix.reset();
		// The listener moves the photo through the shared static matrix that was reset just above.
		photoImageView.setOnTouchListener(new MatrixTouchListener(
				matrixListener));

		photoView = (TouchImageView) findViewById(R.id.photo_view);

		appContext = getApplicationContext();

		// Each toolbar button gets a touch listener for its pressed look and a separate click
		// listener for its action.
		backgroundButton.setOnTouchListener(new ColorFilterTouchListenerD(this));

		saveButton.setOnTouchListener(new ColorFilterTouchListenerG(this));

		stickerButton.setOnTouchListener(new ColorFilterTouchListener(this));

		textButton.setOnTouchListener(new ColorFilterTouchListenerE(this));

		changePhotoButton
				.setOnTouchListener(new ColorFilterTouchListenerC(this));

		changePhotoButton
				.setOnClickListener(new ImagePickClickListener(this));

		textButton.setOnClickListener(new HideAndStartClickListener(this));

		backgroundButton
				.setOnClickListener(new ThumbnailLoadClickListener(this));

		stickerButton.setOnClickListener(new HideAndRefreshClickListener(this));

		// Saving starts with a storage permission request rather than writing at once.
		saveButton.setOnClickListener(new PhotoPermissionClickListener(this));

		// decodeFile returns null for a missing or unreadable path, and then the frame view shows
		// nothing.
		frameBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra(
				"photocake_imagepathval_n"));
		frameImageView.setImageBitmap(frameBitmap);
	}

	/**
	 * Fits the frame's longer side to a sixth of the matching screen side and keeps its aspect
	 * ratio. For example, a 600x900 frame on a 1920-pixel-high screen gets height 320 and width
	 * (int)(320 × 0.667) = 213. A square frame takes each side from its own screen dimension.
	 */
	public void calculateFrameSize(Bitmap frameBitmap) {

		int frameImageHeight = frameBitmap.getHeight();
		int frameImageWidth = frameBitmap.getWidth();

		float ratio = 0;

		// The three branches cover greater, smaller and equal, so neither -1 survives the method.
		frameHeight = -1;
		frameWidth = -1;

		/* To scale frame to the screen */
		if (frameImageHeight > frameImageWidth) {

			frameHeight = screenHeight / 6;

			ratio = (float) frameImageWidth / (float) frameImageHeight;

			frameWidth = (int) (frameHeight * ratio);
		} else if (frameImageWidth > frameImageHeight) {

			frameWidth = screenWidth / 6;

			ratio = (float) frameImageHeight / (float) frameImageWidth;

			frameHeight = (int) (frameWidth * ratio);
		} else if (frameImageHeight == frameImageWidth) {

			frameHeight = screenHeight / 6;
			frameWidth = screenWidth / 6;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);

		// Only request code 1, the gallery pick started in onRequestPermissionsResult, is handled,
		// and only with a result Intent.
		if (requestCode == 1 && result != null) {

			String[] filePath = {};
			Cursor cursor = null;
			switch (requestCode) {

			case 1:
				Uri selectedImage = result.getData();
				filePath = new String[] { MediaStore.Images.Media.DATA };
				cursor = this.getContentResolver().query(selectedImage,
						filePath, null, null, null);
				// The path comes from the MediaStore DATA column of the first row; with no cursor, no
				// row or no such column the pick is ignored and the screen stays as it is.
				if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(filePath[0]) < 0) {
					if (cursor != null) cursor.close();
					break;
				}
				imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				cursor.close();

				// The first decode reads only the image size without allocating pixels, so the
				// sample size can be chosen before the full decode.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;

				BitmapFactory.decodeFile(imagePath, options);
				DisplayMetrics displayMetrics = this.getResources()
						.getDisplayMetrics();
				int width = displayMetrics.widthPixels;
				int height = displayMetrics.heightPixels;

				// The screen's longer side is the target. For example, on a 1080x1920 portrait
				// screen a 4000x3000 image gets inSampleSize 2 and decodes at about 2000x1500.
				if (screenWidth >= screenHeight) {

					options.inSampleSize = calculateInSampleSize(options, width);
				} else {

					options.inSampleSize = calculateInSampleSize(options,
							height);
				}
				options.inJustDecodeBounds = false;

				pickedBitmap = BitmapFactory.decodeFile(imagePath, options);
				// A path that cannot be decoded leaves the current photo in place.
				if (pickedBitmap == null)
					break;

				Matrix matrix;
				int orientation;
				try {
					// Getting orientation of image to show it upright.
					ExifInterface exif = new ExifInterface(imagePath);
					orientation = exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

					// To rotate image correctly.
					matrix = new Matrix();

					// Rotation is applied by copying through a rotating matrix. Orientations other
					// than 90, 180 and 270 are copied with an unrotated matrix.
					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						matrix.postRotate(90);
						// rotate image
						pickedBitmap = Bitmap.createBitmap(pickedBitmap, 0, 0,
								pickedBitmap.getWidth(),
								pickedBitmap.getHeight(), matrix, true);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						matrix.postRotate(180);
						// rotate image
						pickedBitmap = Bitmap.createBitmap(pickedBitmap, 0, 0,
								pickedBitmap.getWidth(),
								pickedBitmap.getHeight(), matrix, true);
						break;
					case ExifInterface.ORIENTATION_ROTATE_270:
						matrix.postRotate(270);
						// rotate image
						pickedBitmap = Bitmap.createBitmap(pickedBitmap, 0, 0,
								pickedBitmap.getWidth(),
								pickedBitmap.getHeight(), matrix, true);
						break;
					default:
						pickedBitmap = Bitmap.createBitmap(pickedBitmap, 0, 0,
								pickedBitmap.getWidth(),
								pickedBitmap.getHeight(), matrix, true);

						break;
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}

				// A fresh touch listener is attached for the new photo.
				photoImageView.setImageBitmap(pickedBitmap);
				photoImageView
						.setOnTouchListener(new MatrixTouchListener(
								matrixListener));
				break;

			}

		}
		super.onActivityResult(requestCode, resultCode, result);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Code 0 matches the request made in requestStoragePermission. Both results must be
		// granted, in the order read then write.
		if (requestCode == 0) {
			if (grantResults.length == 2
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
				if (permissionMode == 0) {
					// The state flag is set before the gallery opens. Its result comes back to
					// onActivityResult with request code 1.
					PhotoPickState.state = 1;
					Intent pickIntent = new Intent(
							Intent.ACTION_PICK,
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivityForResult(pickIntent, 1);
				} else {
					// The listener is updated before the layout is captured for saving.
					matrixListener.update();
					shareImage();
				}
			} else {
				if (permissionMode == 0) {
					Toast.makeText(
							getApplicationContext(),
							"Cannot access photos from your device, To use this option allow the storage permission in app settings",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(
							getApplicationContext(),
							"Cannot Save photos on to your device, To use this option allow the storage permission in app settings",
							Toast.LENGTH_LONG).show();
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}

	/**
	 * 21 font files under the assets folder.
	 */
	String[] fontPaths = { "fonts/font1.ttf", "fonts/font2.ttf",
			"fonts/font3.ttf", "fonts/font4.ttf", "fonts/font5.ttf",
			"fonts/font6.ttf", "fonts/font7.ttf", "fonts/font8.ttf",
			"fonts/font9.ttf", "fonts/font10.ttf", "fonts/font11.ttf",
			"fonts/font12.ttf", "fonts/font13.ttf", "fonts/font14.ttf",
			"fonts/font15.ttf", "fonts/font16.ttf", "fonts/font17.ttf",
			"fonts/font18.ttf", "fonts/font19.ttf", "fonts/font20.ttf",
			"fonts/font21.ttf" };

	Typeface selectedTypeface;

	/**
	 * Holds a reference to this activity for code that needs a Context.
	 */
	Context context = this;

	// Renders the text into a bitmap and adds it as a sticker view.
	void drawTextSticker(String text, Typeface typeface) {

		Paint paint = null;
		try {
			paint = new Paint();
			paint.setTextSize(100);
			paint.setTypeface(typeface);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setColor(textColor);
			// The baseline sits at the rounded ascent so no glyph is clipped at the top. With an
			// ascent of -93 and a descent of 24, for example, the baseline is 93 and the height is
			// 93 + 24 + 50 = 167.
			float baseline = (int) (-paint.ascent() + 0.5f);
			int width = (int) (paint.measureText(text) + 0.5f);
			int height = (int) (baseline + paint.descent() + 50F);
			Bitmap image = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawText(text, 0, baseline, paint);
			Drawable sticker = new BitmapDrawable(getResources(), image);
			ClipartView textStickerView = new ClipartView(this);
			// The drawable goes to ClipartView's static clipArt field, so this must come after the
			// new view is built.
			ClipartView.clipArt.setImageDrawable(sticker);
			saveLayout.addView(textStickerView);
			// The id is set after the view is added, and each sticker gets a distinct number from
			// the counter.
			textStickerView.setId(nextViewId++);
			textStickerView.setOnClickListener(new TextStickerClickListener(
					this));
		} catch (Exception e) {

		}
	}

	/**
	 * Each call builds a new dialog and points the previewText and nameEdit fields at its views.
	 * The listeners, which are handed this activity, can then reach the current dialog's widgets.
	 */
	final void showTextDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.addtext_dilouge);
		dialog.setTitle("Enter Your Text");

		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		previewText = (TextView) dialog.findViewById(R.id.textpreview);

		ImageView okButton = (ImageView) dialog
				.findViewById(R.id.dialogButtonOK);

		ImageView cancelButton = (ImageView) dialog.findViewById(R.id.cancle);
		ImageView colorButton = (ImageView) dialog.findViewById(R.id.color);
		ImageView fontsButton = (ImageView) dialog.findViewById(R.id.fonts);
		nameEdit = (EditText) dialog.findViewById(R.id.name);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		fontsButton.setOnClickListener(new FontPickerClickListener(this));
		// The OK and cancel listeners receive the dialog so they can close it.
		okButton.setOnClickListener(new TextEntryClickListener(this, dialog));
		cancelButton.setOnClickListener(new DialogDismissClickListener3(this, dialog));
		colorButton.setOnClickListener(new ColorPickerClickListener2(this));
		dialog.show();
	}

	/**
	 * Shows the sticker grid in a dialog and updates the matrix listener. It then toggles the
	 * grid: a hidden grid gets a new adapter, an item click listener and becomes visible, and a
	 * visible grid is hidden.
	 */
	final void showStickerGrid() {

		gridDialog = new Dialog(this);
		gridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		gridDialog.setContentView(R.layout.grid_layout);
		gridDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		gridDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

		gridView = (GridView) gridDialog.findViewById(R.id.grid_view);
		gridView.setAdapter(new FrameGalleryAdapter(this, this));
		gridDialog.show();
		matrixListener.update();
		if (gridView.getVisibility() == View.GONE) {

			gridView.setAdapter(new FrameGalleryAdapter(this, this));
			gridView.setOnItemClickListener(new StickerItemClickListener(this));
			gridView.setVisibility(View.VISIBLE);
		} else {
			gridView.setVisibility(View.GONE);
		}
	}

	/**
	 * The preferences file that holds the first-run flag.
	 */
	public final String prefsName = "MyPreference1";

	SharedPreferences prefs;
	Dialog helpDialog;

	/**
	 * Shows a help dialog while show_dialog1 is true, which it is by default on first run. prefs
	 * and helpDialog are kept in fields so the checkbox and OK listeners, given this activity, can
	 * reach them.
	 */
	private void showFirstRunDialog() {

		prefs = PhotoCakeFrameGreetingD.this.getSharedPreferences(prefsName, MODE_PRIVATE);

		boolean showHelp = prefs.getBoolean("show_dialog1", true);

		if (showHelp) {
			{

				helpDialog = new Dialog(PhotoCakeFrameGreetingD.this);
				helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				helpDialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));
				LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.imagegiflayout, null);
				helpDialog.setContentView(layout);

				// The dialog spans the full screen width and is centered vertically.
				helpDialog.getWindow().getAttributes().width = android.app.ActionBar.LayoutParams.MATCH_PARENT;
				helpDialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);
				helpDialog.setCancelable(true);
				CheckBox dontShowCheck = (CheckBox) helpDialog
						.findViewById(R.id.dontshow);

				dontShowCheck.setOnCheckedChangeListener(new DontShowAgainListener(this));
				Button okButton;

				okButton = (Button) helpDialog.findViewById(R.id.checkBox_Ok);
				okButton.setOnClickListener(new DismissDialogListener(this));
				System.out.println("after ");
				System.out.println(helpDialog);
				helpDialog.show();

			}

		}
		prefs.edit().apply();

	}

	/**
	 * Writes the bitmap as a JPEG into a subfolder of external storage when it is mounted, or of
	 * the app's files directory otherwise. It returns false after a toast if writing fails, and
	 * true otherwise.
	 */
	private boolean saveBitmap(Bitmap image) {
		File file;
		boolean isSDPresent = android.os.Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED);
		if (isSDPresent) {
			file = android.os.Environment.getExternalStorageDirectory();
		} else {
			file = this.getFilesDir();
		}
		this.saveDir = new File(file.getAbsolutePath()
				+ "/LoveRomanticPhotoFrames/Single/");
		// mkdirs creates any missing parents. A folder that already exists is kept as it is.
		saveDir.mkdirs();
		// A random number from 0 to 9999 names the file; a number already saved is drawn again, so
		// no earlier file is overwritten.
		String fileName = "Happy Birthday-"
				+ new Random().nextInt(10000) + ".jpg";
		savedFile = new File(saveDir, fileName);
		while (savedFile.exists())
			savedFile = new File(saveDir, "Happy Birthday-" + new Random().nextInt(10000) + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(savedFile);
			// JPEG quality 90 of 100. JPEG has no alpha channel, so any transparent pixels are not
			// kept.
			image.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, R.string.save_failed, Toast.LENGTH_LONG).show();
			return false;
		}

		// The media scan runs only after a successful write, so galleries can list the new file.
		MediaScannerConnection.scanFile(this, new String[] { savedFile.toString() }, null,
				new ScanCompletedListener(this));
		return true;
	}

	/**
	 * When the system says a rationale should be shown for either permission, a custom dialog
	 * explains it, and its continue listener carries the flow on. Otherwise both permissions are
	 * requested at once with code 0, and onRequestPermissionsResult receives the answer.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	final void requestStoragePermission() {
		if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				|| ActivityCompat
				.shouldShowRequestPermissionRationale(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.permissions_dialog);

			TextView notNowView = (TextView) dialog.findViewById(R.id.notnow);

			TextView continueTextView = (TextView) dialog
					.findViewById(R.id.dialogtext);

			// The message matches the action that permissionMode says is pending.
			if (permissionMode == 0) {
				continueTextView
						.setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
			} else {
				continueTextView
						.setText("To Save Image on to your device, allow Love Romantic Photo Frames to Save images");
			}

			TextView continueView = (TextView) dialog
					.findViewById(R.id.continue1);
			notNowView.setOnClickListener(new PermissionDeniedToastListener(this, dialog));
			continueView.setOnClickListener(new StoragePermissionDialogListener(this, dialog));
			dialog.show();
		} else {

			ActivityCompat.requestPermissions(
					this,
					new String[] {
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE }, 0);
		}

	}

	// Captures the edited layout, saves it and opens the share screen.
	public void shareImage() {
		// getDrawingCache only has content while caching is enabled, so the copy is made before
		// caching is switched off again.
		captureLayout.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());
		captureLayout.setDrawingCacheEnabled(false);

		// If the save fails, saveBitmap has already shown a toast and the share screen is not
		// opened.
		if (!saveBitmap(bitmap))
			return;
		// The bitmap goes to the share screen through a static field, and the saved file's uri
		// goes as the "uripath" extra.
		ShareActivity.sharedBitmap = bitmap;
		Intent intent = new Intent(PhotoCakeFrameGreetingD.this,
				ShareActivity.class);
		intent.putExtra("uripath", Uri.fromFile(savedFile).toString());
		startActivity(intent);

	}

}
