/*
 * Places the selected photo inside a chosen shape mask and under a matching frame, then hands the
 * finished bitmap back through the static resultBitmap field. onCreate takes the photo from
 * Grettings.selectedBitmap, loads the first mask and frame, builds one button per shape and draws
 * a first masked preview. createMaskedBitmap draws sourceBitmap through the shared matrix, keeps
 * only the pixels the mask covers, and shows the result in maskImage. When the zoom animation
 * ends, action 3 stacks the frame over a freshly masked bitmap, stores it and finishes with
 * RESULT_OK, while action 1 finishes without a result.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class masking_class extends Activity implements Animation.AnimationListener
{	
	/**
	 * shapeIcons, maskIds and frameIds are parallel arrays of 15 entries each, so index i of one
	 * belongs with index i of the others; the button loop in onCreate passes that same i to
	 * MaskSelectListener.
	 */
	int[] shapeIcons;
	int[] maskIds;
	int[] frameIds;
	Bitmap sourceBitmap;
	Bitmap dummyBitmap;
	Bitmap maskBitmap;
	Bitmap frameBitmap;
	ImageView mainImage;
	ImageView maskImage;
	ImageView frameImage;
	
	/**
	 * Public and shared, and createMaskedBitmap draws sourceBitmap through it, so whatever
	 * transform it holds at that moment decides where the photo sits under the mask.
	 */
	public Matrix matrix = new Matrix();
	
	LinearLayout shapesLayout;
	ImageButton shapeButton;
	
	ImageView cancelButton;
	ImageView okButton;
	
	
	/**
	 * Read only in onAnimationEnd: 1 closes the screen and 3 composes and returns the image. Any
	 * other value leaves the screen open when the animation ends.
	 */
	int action = 0; 
	Animation zoomAnimation;
	Dialog swipeDialog;
	SharedPreferences prefs;
	/**
	 * Static so the caller can read it after this activity finishes. It first holds the unedited
	 * selected photo and is replaced by the framed composite only on action 3.
	 */
	public static Bitmap resultBitmap;
	
	private void showSwipeDialog()
    {
    	prefs = getSharedPreferences("sipepref", Context.MODE_PRIVATE);
        // A true value here means the tip dialog is shown. A missing key
        // defaults to true, so the dialog appears until something stores false under "show_dialog"
        // in "sipepref".
        Boolean showDialog = prefs.getBoolean("show_dialog", true);
        if(showDialog) {
        swipeDialog = new Dialog(masking_class.this);
		swipeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		swipeDialog.setContentView(R.layout.swipe);
		// A transparent window background leaves only the dialog's layout image visible over the
		// editor.
		swipeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		ImageView tipImage = (ImageView) swipeDialog.findViewById(R.id.imagewww);
		tipImage.setImageResource(R.drawable.scaleandrotate);
		tipImage.setOnClickListener(new DontShowAgainListener2(masking_class.this));
		swipeDialog.show(); 
		}
		}
    /**
     * The output is sized to frameBitmap, so the masked photo lines up with the frame when
     * applyFrame draws both at the origin. As a side effect the result is also shown in maskImage.
     * On any exception a toast appears and outBitmap is returned as it stands: null if allocation
     * failed, or partly drawn if a later step failed.
     */
    public Bitmap createMaskedBitmap()
	{
    	
		Bitmap outBitmap = null;
		
		try
		{
			Canvas composedCanvas = new Canvas();
			// ARGB_8888 keeps an alpha channel, which the DST_IN step needs to make the masked-out
			// areas transparent.
			outBitmap = Bitmap.createBitmap(frameBitmap.getWidth(),
					frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			composedCanvas.setBitmap(outBitmap);
	
			// draw the bitmap using the paint
			Paint drawingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			drawingPaint.setAntiAlias(true);
			drawingPaint.setFilterBitmap(true);
			drawingPaint.setDither(true);
			// The photo is drawn through the matrix, so any part that the transform moves outside
			// the frame-sized canvas is cut off.
			composedCanvas.drawBitmap(sourceBitmap, matrix, drawingPaint);
	
			// set transfer mode and draw the mask
			drawingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			composedCanvas.drawBitmap(maskBitmap, 0, 0, drawingPaint);
	
			drawingPaint.setXfermode(null);
	
		    maskImage.setImageBitmap(outBitmap);
		    
		}
		catch (Exception e) {
		Toast.makeText(getApplicationContext(), "Large Image", Toast.LENGTH_SHORT).show();
		}
	
		return outBitmap;
	}
    /**
     * The masked bitmap is drawn first and the frame second, so the frame's opaque parts cover the
     * photo's edges; reversing the order would hide the frame. Both are drawn unscaled from the
     * origin onto a new frame-sized bitmap.
     */
    public Bitmap applyFrame(Bitmap maskedBitmap)
	{
		
		 Canvas composedCanvas = new Canvas();
		 Bitmap outBitmap = Bitmap.createBitmap(frameBitmap.getWidth(),
		 frameBitmap.getHeight(),Bitmap.Config.ARGB_8888); 

		composedCanvas.setBitmap(outBitmap);
		composedCanvas.drawBitmap(maskedBitmap, 0, 0, null);
		composedCanvas.drawBitmap(frameBitmap, 0, 0, null);
		return outBitmap;
	}
    public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Returns false when there is no active network at all, because getActiveNetworkInfo then
		// returns null. A connection that is still being set up already counts as available.
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.masking_layout);
		
		 DisplayMetrics metrics = new DisplayMetrics();
     	this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
     	// The screen height sets the size of all three image views: each becomes a square half
     	// this high, so 1920 pixels gives 960 by 960.
     	int screenHeight = metrics.heightPixels;
     	 
     		
     		// Because && binds tighter than ||, the interstitial is considered when pending is
     		// false and the count is 0, or when pending is true and the count is above 0. Even
     		// then it is shown only if the ad exists and has finished loading.
     		if(!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount == 0 
     				|| Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch.adCount > 0) {
     		if (Name_on_Cake_Launch.interstitialAd != null) {
     			if (Name_on_Cake_Launch.interstitialAd.isLoaded()) {
     				Name_on_Cake_Launch.interstitialAd.show();
    			}}}
     		
     		AdView mAdView = (AdView) findViewById(R.id.adView);
 			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6").build();
 			mAdView.loadAd(adRequest);
 			// The banner request is sent either way. The network state checked once here only
 			// decides whether the banner takes up space.
 			if (isNetworkAvailable()) {
 				mAdView.setVisibility(View.VISIBLE);
 			} else {
 				mAdView.setVisibility(View.GONE);
 			}
 			
		shapeIcons = new int[] { R.drawable.icshape1, R.drawable.icshape2,
				R.drawable.icshape3, R.drawable.icshape4, R.drawable.icshape5,
				R.drawable.icshape6, R.drawable.icshape7, R.drawable.icshape8,
				R.drawable.icshape9, R.drawable.icshape10,
				R.drawable.icshape11, R.drawable.icshape12,
				R.drawable.icshape13, R.drawable.icshape14,
				R.drawable.icshape15 };

		maskIds = new int[] { R.drawable.mask1, R.drawable.mask2,
				R.drawable.mask3, R.drawable.mask4, R.drawable.mask5,
				R.drawable.mask6, R.drawable.mask7, R.drawable.mask8,
				R.drawable.mask9, R.drawable.mask10, R.drawable.mask11,
				R.drawable.mask12, R.drawable.mask13, R.drawable.mask14,
				R.drawable.mask15 };

		frameIds = new int[] { R.drawable.frame1, R.drawable.frame2,
				R.drawable.frame3, R.drawable.frame4, R.drawable.frame5,
				R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
				R.drawable.frame9, R.drawable.frame10, R.drawable.frame111,
				R.drawable.frame12, R.drawable.frame13, R.drawable.frame14,
				R.drawable.frame15 };
		
		zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		// Registering this activity as the listener is what routes the animation's end to
		// onAnimationEnd and its action handling.
		zoomAnimation.setAnimationListener(this);
		
		showSwipeDialog();
		
		try
		{
			resultBitmap = Grettings.selectedBitmap;
			// resultBitmap and sourceBitmap refer to the same photo until action 3 replaces
			// resultBitmap with the composite.
			sourceBitmap = resultBitmap;
		}
		catch (Exception e)
		{
			
		}

		mainImage = (ImageView) findViewById(R.id.main_image);
		maskImage = (ImageView) findViewById(R.id.mask_image);
		frameImage = (ImageView) findViewById(R.id.frame_image);

		// One LayoutParams instance is shared by all three views, so photo, mask preview and frame
		// overlap exactly, centred in the parent.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				screenHeight / 2, screenHeight / 2);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mainImage.setLayoutParams(layoutParams);
		maskImage.setLayoutParams(layoutParams);
		frameImage.setLayoutParams(layoutParams);

		cancelButton = (ImageView) findViewById(R.id.cancel_mask);
		okButton = (ImageView) findViewById(R.id.ok_mask);

		// The screen starts on the first mask and frame, which correspond to index 0 of the
		// parallel arrays.
		maskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask1);
		frameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.frame1);
		dummyBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.dummy);
		

		shapesLayout = (LinearLayout) findViewById(R.id.shapes);

		// dynamically add shapes
		shapesLayout.removeAllViews();
		for (int i = 0; i < shapeIcons.length; i++)
		{
			// A new button is created on every pass. The shapeButton field ends up pointing at the
			// last one only, and each button keeps its own index through its listener.
			shapeButton = new ImageButton(getApplicationContext());
			shapeButton.setImageResource(shapeIcons[i]);
			shapeButton.setPadding(5, 5, 5, 5);
			shapeButton.setAdjustViewBounds(true);
			shapesLayout.addView(shapeButton);
			shapeButton.setOnClickListener(new MaskSelectListener(this, i));
		}

		frameImage.setImageBitmap(frameBitmap);
		mainImage.setOnTouchListener(new ImageTouchListener(this));
		// mainImage shows the dummy bitmap and receives the touches, while the photo itself
		// appears in maskImage through createMaskedBitmap.
		mainImage.setImageBitmap(dummyBitmap);
		// Draws the first preview. The returned bitmap is not kept, because only maskImage needs
		// it at this point.
		createMaskedBitmap();
		okButton.setOnClickListener(new RightSlideListener(this));
        cancelButton.setOnClickListener(new LeftSlideListener(this));
		
	}

	
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (action == 1)
		{
			finish();
		}
		else if (action == 3)
		{
			// The image is masked again here rather than reusing the preview, so the current
			// matrix and mask are used at the moment of confirmation.
			resultBitmap = applyFrame(createMaskedBitmap());		
			setResult(RESULT_OK);
			
			finish();
		}
	}

	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}

}
