/*
 * Shows the images saved in one folder on external storage as swipeable pages and shares the page
 * on screen through a seven-button boom menu. onCreate builds the menu, runs the ad checks, picks
 * the folder from the "selectedvalue" extra, lists it into the static files and filePaths arrays,
 * and fills the pager with one Picasso-loaded ImageView per path. A menu tap reaches onClick,
 * which stores a 1-based button number in selectedButton; shareToSelectedApp then sends
 * files[viewPager.getCurrentItem()] through the branch for that number. The pager pages and the
 * files array must keep the same order, because every share step looks up the file by the pager
 * index.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import com.squareup.picasso.Picasso;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.Types.BoomType;
import com.nightonke.boommenu.Types.ButtonType;
import com.nightonke.boommenu.Types.PlaceType;
import com.nightonke.boommenu.Util;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.ArrayList;

public class GalleryShare extends AppCompatActivity implements BoomMenuButton.OnSubButtonClickListener {
    /**
     * Absolute paths of the listed files, index-aligned with files and with the pager pages;
     * onCreate replaces both arrays each time it gets past the storage check.
     */
    public static String[] filePaths;
    public static File[] files;
    int position;
    File directory;
    private BoomMenuButton boomMenuButton;
    /**
     * Looked up by createRadioButtons at index buttonCount - 1 to size the radio-button array; for
     * example, a count of 7 reads index 6 and gives 4 buttons.
     */
    private int[] buttonNumbers = new int[]{1, 2, 4, 2, 4, 6, 4, 3, 2};
    /**
     * Only the first seven entries are read, one for each sub-button in setupBoomMenu, and each
     * must be a string Color.parseColor accepts.
     */
    private String[] colors = new String[]{"#F44336", "#E91E63", "#FFF400F4", "#9C27B0", "#4CAF50", "#2196F3", "#FFC107", "#FFEB3B", "#00BCD4", "#009688", "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#8BC34A", "#607D8B", "#CDDC39"};

    AlertDialog.Builder builder;


    CirclePageIndicator circlePageIndicator;
    /**
     * Holds the 1-based number of the last menu button tapped, so 1 to 7 for the seven
     * sub-buttons.
     */
    int selectedButton;
    ImageView imageView;
    private Intent launchIntent;
    private RadioButton[] radioButtons;
    /**
     * Index-aligned with the drawables in setupBoomMenu, so label i and icon i make up sub-button
     * i, and onClick turns i into branch i + 1 of shareToSelectedApp.
     */
    String[] buttonLabels = new String[]{"More", "WhatsApp", "Twitter", "Instagram", "Mail", "FaceBook", "Wallpaper"};
    ViewPager viewPager;

    /**
     * Checks for an installed package by asking PackageManager for its info; NameNotFoundException
     * is taken to mean the package is absent.
     */
    private boolean isAppInstalled(String packageName) {

        boolean isInstalled;

        PackageManager pm = getPackageManager();

        try {

            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            isInstalled = true;

        } catch (PackageManager.NameNotFoundException e) {

            isInstalled = false;

        }
        return isInstalled;
    }

    /**
     * Replaces radioButtons with new, unattached RadioButtons labelled "SHARE_<count>_<n>" and
     * checks the first one. buttonCount must be 1 to 9 to index buttonNumbers, and the matching
     * entry must be at least 1 so that index 0 exists.
     */
    private void createRadioButtons(int buttonCount) {
        this.radioButtons = new RadioButton[this.buttonNumbers[buttonCount - 1]];
        for (int i = 0; i < this.radioButtons.length; i++) {
            this.radioButtons[i] = new RadioButton(this);
            this.radioButtons[i].setText("SHARE_" + buttonCount + "_" + (i + 1));
            this.radioButtons[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        this.radioButtons[0].setChecked(true);
    }

    /**
     * Builds the seven sub-buttons from three parallel arrays (icons, labels, colors) and applies
     * them to boomMenuButton, so the view must already be found. The order of imageResources and
     * buttonLabels decides which share branch each button starts.
     */
    private void setupBoomMenu() {
        Drawable[] imageDrawables = new Drawable[7];
        int[] imageResources = new int[]{R.drawable.more,
                R.drawable.whatsapp, R.drawable.twitter,
                R.drawable.instagram, R.drawable.mail,
                R.drawable.facebook, R.drawable.setwall};
        for (int i = 0; i < imageDrawables.length; i++) {
            imageDrawables[i] = ContextCompat.getDrawable(this, imageResources[i]);
        }
        String[] buttonTexts = new String[7];
        for (int i = 0; i < buttonTexts.length; i++) {
            buttonTexts[i] = this.buttonLabels[i];
        }
        // Each row holds {pressed color, normal color}
        int[][] buttonColors = new int[7][2];
        // Parses the normal color from the palette, then derives the pressed color from it, which
        // is why column 1 is filled before column 0.
        for (int i = 0; i < buttonColors.length; i++) {
            buttonColors[i][1] = Color.parseColor(this.colors[i]);
            buttonColors[i][0] = Util.getInstance().getPressedColor(buttonColors[i][1]);
        }
        new BoomMenuButton.Builder()
        .subButtons(imageDrawables, buttonColors, buttonTexts)
        .button(ButtonType.CIRCLE)
        .boom(BoomType.HORIZONTAL_THROW_2)
        .onSubButtonClick(this)
                .place(getButtonPlacement())
                .boomButtonShadow(Util.getInstance().dp2px(2.0f), Util.getInstance().dp2px(2.0f))
                .subButtonsShadow(Util.getInstance().dp2px(2.0f), Util.getInstance().dp2px(2.0f))
                .init(this.boomMenuButton);
    }

    /**
     * The boom view is found before setupBoomMenu uses it. The second createRadioButtons call
     * replaces the array from the first; both counts, 7 and 3, read a buttonNumbers entry of 4.
     */
    private void setupViews() {
        this.boomMenuButton = (BoomMenuButton) findViewById(R.id.boom);
        createRadioButtons(7);
        setupBoomMenu();
        createRadioButtons(3);
        this.boomMenuButton.setShareLineWidth(6.0f);
    }

    private PlaceType getButtonPlacement() {
        return PlaceType.SHARE_7_3;
    }

    /**
     * Sends the current page's file as a stream through the system chooser and then plays the fade
     * transition. The caller must make sure files holds an entry for the current pager index.
     */
    public void shareImage(String type, String subject) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[this.viewPager.getCurrentItem()]));
        startActivity(Intent.createChooser(share, "Share to"));
        overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
    }
    /**
     * The library passes a 0-based index, which the +1 turns into the branch number; for example,
     * index 0 ("More") becomes 1 and opens the generic chooser, and index 6 becomes 7, the
     * wallpaper branch.
     */
    @Override
    public void onClick(int buttonIndex) {
        this.selectedButton = buttonIndex + 1;
        shareToSelectedApp();
    }
    /**
     * "connectivity" is the connectivity service name; with no active network the info is null and
     * the method returns false, and a network that is still connecting counts as connected.
     */
    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    /**
     * selectedButton holds a single value, so at most one of the separate if blocks below runs.
     * Each one reads the file at the pager's current index.
     */
    public void shareToSelectedApp() {
        Intent intent;
        // An empty folder leaves no current image to share.
        if (files.length == 0) {
            Toast.makeText(getApplicationContext(), "No Images found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The package-targeted branches (6, 2, 3, 4) first check that the target package is
        // installed and show a toast instead when it is missing.
        if (this.selectedButton == 6) {
            if (isAppInstalled("com.facebook.katana")) {
                System.out.println("App is already installed on your phone");
                intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(files[this.viewPager.getCurrentItem()]));
                intent.setType("image/jpeg");
                intent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(intent, "Share Image"));
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            } else {
                Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not installed om your phone");
            }
        }
        // Unlike the other targeted branches, this one starts the intent directly without a
        // chooser and adds the read-URI permission flag.
        if (this.selectedButton == 2) {
            if (isAppInstalled("com.whatsapp")) {
                Intent whatsAppIntent = new Intent();
                whatsAppIntent.setAction(Intent.ACTION_SEND);
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(files[this.viewPager.getCurrentItem()]));

                whatsAppIntent.setType("image/jpeg");
                whatsAppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(whatsAppIntent);
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            } else {
                Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }
        if (this.selectedButton == 3) {
            if (isAppInstalled("com.twitter.android")) {
                System.out.println("App is already installed on your phone");
                intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(files[this.viewPager.getCurrentItem()]));
                intent.setType("image/jpeg");
                intent.setPackage("com.twitter.android");
                startActivity(Intent.createChooser(intent, "Share Image"));
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            } else {
                Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
            }
        }
        if (this.selectedButton == 1) {
            shareImage("image/*", "Birthday Cakes And Greetings");
        }
        if (this.selectedButton == 4) {
            if (isAppInstalled("com.instagram.android")) {
                intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(files[this.viewPager.getCurrentItem()]));
                intent.putExtra("android.intent.extra.TITLE", "Birthday Cakes And Greetings");

                intent.setPackage("com.instagram.android");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            } else {
                Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
            }
        }
        // The type is set to "plain/text", and any Throwable from building or starting the chooser
        // is caught and shown in a toast.
        if (this.selectedButton == 5) {
            try {
                intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                if (Uri.fromFile(files[this.viewPager.getCurrentItem()]) != null) {
                    intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(files[this.viewPager.getCurrentItem()]));
                }
                startActivity(Intent.createChooser(intent, "Sending email..."));
                overridePendingTransition(R.anim.fade_rm, R.anim.fade1_rm1);
            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
            }
        }
        if (this.selectedButton == 7) {
            // Hand the current image to the live wallpaper service, then open the wallpaper picker
            try {
                Intent wallpaperIntent = new Intent();
                // The decoded bitmap goes into a static field of the wallpaper service class so
                // the service can read it; BitmapFactory.decodeFile returns null when the file
                // cannot be decoded.
                Galaxy_S6_Live_service.previewBitmap = BitmapFactory.decodeFile(files[this.viewPager.getCurrentItem()].getAbsolutePath());
        // Above API 15, the intent names this app's wallpaper service so the preview opens
        // directly; on API 15 and below it opens the generic live-wallpaper chooser.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            wallpaperIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            String packageName = Galaxy_S6_Live_service.class.getPackage().getName();
            String serviceName = Galaxy_S6_Live_service.class.getCanonicalName();
            ComponentName component = new ComponentName(packageName, serviceName);
            wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", component);
        } else {
            wallpaperIntent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        }
        startActivityForResult(wallpaperIntent, 0);
            } catch (Exception e) {
                Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The setup order matters: the menu and ads come first, then storage checks, folder listing
     * and pager setup. When storage is not mounted, the method returns before files, the pager and
     * the indicator are set up.
     */
    @Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryshare);


        
        this.launchIntent = getIntent();
        setupViews();
		// The interstitial is shown when adFlag is false and adCount is 0, or when adFlag is true
		// and adCount is above 0, and even then only if one is loaded.
		if((!Name_on_Cake_Launch.adFlag&&Name_on_Cake_Launch.adCount==0)||(Name_on_Cake_Launch.adFlag&&Name_on_Cake_Launch.adCount>0))
        {

                if(Name_on_Cake_Launch.interstitialAd!=null &&Name_on_Cake_Launch.interstitialAd.isLoaded())
                {

                        Name_on_Cake_Launch.interstitialAd.show();

                }
                
        }

        AdView adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6")
                .build());

        // The banner is requested either way, but it is only visible while a network is connected
        // or connecting.
        if(isNetworkConnected()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        builder = new AlertDialog.Builder(GalleryShare.this);
		if(!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)){
            builder.setTitle("No SDCard found");
            builder.setMessage("Please insert SD Card to use this option");
            builder.setNegativeButton("OK", new FinishOnClickListener(GalleryShare.this));
			builder.show();
			return;
		} else {
            // Each check passes its own target value as the default, so a missing extra matches
            // all four and the last one wins (Text), after all four folders are created. A value
            // of 1 selects only Dual, 2 Name, 4 Single and 3 Text; any other value leaves
            // directory null.
            if(launchIntent.getIntExtra("selectedvalue",1)==1) {
                directory = new File(Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + "/LoveRomanticPhotoFrames/Dual/");
                directory.mkdirs();
            }
            if(launchIntent.getIntExtra("selectedvalue",2)==2) {
                directory = new File(Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + "/LoveRomanticPhotoFrames/Name/");
                directory.mkdirs();
            }
            if(launchIntent.getIntExtra("selectedvalue",4)==4) {
                directory = new File(Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + "/LoveRomanticPhotoFrames/Single/");
                directory.mkdirs();
            }
            if(launchIntent.getIntExtra("selectedvalue",3)==3) {
                directory = new File(Environment
                        .getExternalStorageDirectory()
                        + File.separator
                        + "/LoveRomanticPhotoFrames/Text/");
                directory.mkdirs();
            }

		}
				
		// If no directory was assigned, it is not a directory or it cannot be listed (listFiles
		// gives null, e.g. without storage permission), files and filePaths stay empty.
		files = new File[0];
		filePaths = new String[0];
		if(directory != null && directory.isDirectory()){
			files = directory.listFiles();
			// listFiles returns null when the folder cannot be read; it is replaced with an empty
			// array so the length checks and loops below still work.
			if(files == null) files = new File[0];
			filePaths = new String[files.length];
			String[] fileNames = new String[files.length];
			for(int i = 0;i<files.length;i++){
				filePaths[i] = files[i].getAbsolutePath();
				fileNames[i] = files[i].getName();
			}
		}

		// The dialog only informs the user; the activity stays open with an empty pager, and
		// shareToSelectedApp guards the empty case with its own toast.
		if(files.length==0){
            builder.setTitle("No Images found");
            builder.setMessage("Please save atlest one image to open your gallery");
            builder.setNegativeButton("OK", new NoOpClickListener(GalleryShare.this));
			builder.show();
		}
        System.out.println("FilePathStrings.length" + filePaths.length);
		// getInt returns 0 when "position" is absent, so the pager then opens on the first page.
		Bundle extras = getIntent().getExtras();
		this.position = extras.getInt("position");


        this.viewPager = (ViewPager) findViewById(R.id.pager);

        ArrayList<View> listViews = new ArrayList<View>();

        for (int i = 0; i < filePaths.length; i++) {
            imageView = new ImageView(this);

            Picasso.with(getApplicationContext()).load("file://"+filePaths[i]).into(imageView,new LoadCallbacks(GalleryShare.this));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            listViews.add(imageView);
        }

        ImagePagerAdapter adapter = new ImagePagerAdapter(listViews);

        viewPager.setAdapter(adapter);
        // A position past the last page, or any position when there are no pages, is left to
        // ViewPager to handle.
        viewPager.setCurrentItem(position);



        circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);

        circlePageIndicator.setViewPager(viewPager);

	}

    /**
     * Makes sure the boom menu is set up again only on the first window focus change, not on every
     * later one.
     */
    private boolean boomMenuShown = false;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!this.boomMenuShown) {
            this.boomMenuShown = true;
            setupBoomMenu();
        }
    }
}
