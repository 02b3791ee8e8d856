/*
 * Shows the images saved in one of four folders on external storage as a two-column draggable
 * grid, with a delete strip pinned to the bottom, and opens GalleryShare for a tapped image.
 * onCreate picks the folder from PhotoPickState.creationType and lists its files into the static
 * imageFiles and imagePaths arrays. It sizes every tile from the first image and builds the strip,
 * grid and drag controller in code. A tap compares the read and write storage permission results
 * with PERMISSION_GRANTED; if either is missing, requestStoragePermission runs, and
 * onRequestPermissionsResult opens the saved position once both come back granted.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.LevelListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.DeleteZone;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.DragController;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.DynGridView;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.DynGridViewListener;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.GridAdapter;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid.GridItem;

import java.io.File;
import java.util.ArrayList;

public class CreationDisplay extends ActionBarActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        View.OnClickListener, DynGridViewListener {
    AlertDialog.Builder dialogBuilder = null;
    DeleteZone deleteView;
    /**
     * Static, so it always refers to the hint view created by the most recent onCreate of any
     * instance.
     */
    public static TextView dragHintView;
    RelativeLayout mainLayout, noImageLayout;
    /**
     * Index of the last tapped tile, stored so the permission callback can open the same image
     * after the user answers the request.
     */
    int position;
    ArrayList items;
    GridAdapter adapter;
    /**
     * Tile size in pixels, computed once from the first image and given to every GridItem; with
     * an empty folder computeImageSize never runs and both stay 0.
     */
    private int screenWidth, screenHeight, imageWidth, imageHeight;
    private String[] imageNames;
    /**
     * Absolute paths in the order listFiles returned them; an index here matches the grid position
     * sent to GalleryShare as "position".
     */
    public static String[] imagePaths;
    SharedPreferences prefs;
    /**
     * Name of the preferences file opened in onCreate.
     */
    public final String prefName = "rate_dailog_";
    DynGridView gridView;
    File imageFolder;
    /**
     * Null until onCreate lists a folder, then replaced on every creation.
     */
    public static File[] imageFiles = null;
    Dialog permissionDialog;
    /**
     * Mirrors the creationType (1 to 4) whose folder was listed and is sent to GalleryShare as
     * "selectedvalue".
     */
    int  frameType;

    /**
     * When either of the two calls on the read or write permission returns true, builds a
     * titleless explanation dialog whose not-now and continue buttons get their own listeners.
     * Otherwise both permissions are requested together with request code 0, which
     * onRequestPermissionsResult answers.
     */
    private void requestStoragePermission() {
        // Should we show an explanation?
        if (ActivityCompat.shouldShowRequestPermissionRationale(CreationDisplay.this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(CreationDisplay.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Held in a field rather than a local, so the dialog stays reachable from the activity
            // after this method returns.
            permissionDialog = new Dialog(this);
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(R.layout.permissions_dialog);
            TextView notNowText = (TextView) permissionDialog
                    .findViewById(R.id.notnow);

            TextView messageText = (TextView) permissionDialog
                    .findViewById(R.id.dialogtext);
            messageText
                    .setText("To Get Photos from your device, allow Love Romantic Photo Frames to Access photos");
            TextView continueText = (TextView) permissionDialog
                    .findViewById(R.id.continue1);
            notNowText.setOnClickListener(new PermissionErrorClickListener(CreationDisplay.this));

            continueText.setOnClickListener(new CreationDisplayPermissionClickListener(CreationDisplay.this));
            permissionDialog.show();
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(CreationDisplay.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);
        }
    }

    /**
     * The package lookup throws when that app is not installed, which lands in the catch and shows
     * the toast; a failure while starting the activity is caught the same way.
     */
    public void shareOnFacebook(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);

            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("fb://page/1000000000000000")); //for opening facebook page
            startActivity(intent);
            overridePendingTransition(R.anim.fade_rm,
                    R.anim.fade1_rm1);


        } catch (Exception e) {
            Toast.makeText(context, "No Facebook app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Width is always half the screen and height keeps the bitmap's aspect ratio. Example:
     * screenWidth 1080 and a 600x800 bitmap give ratio 1.333, width 540, height 720. Needs a
     * decoded bitmap and screenWidth already set by onCreate.
     */
    public void computeImageSize(Bitmap bitmap) {
        imageWidth = -1;
        imageHeight = -1;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Float division keeps the fraction; integer 800/600 would give 1 and square tiles.
        float ratio = (float) h / w;

        imageWidth = screenWidth / 2;

        // The cast truncates, so 540 * 1.3333 becomes 719 or 720 depending on rounding of the
        // float.
        imageHeight = (int) (imageWidth * ratio);
    }

    @Override
    public void onItemClick(View v, int pos, int cols) {
        // Saved before the permission check so the result callback can reuse it.
        this.position = pos;
        if ((ActivityCompat.checkSelfPermission(CreationDisplay.this,
                android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(CreationDisplay.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            Intent intent = new Intent(getApplicationContext(),
                    GalleryShare.class);
            intent.putExtra("position", pos);
            intent.putExtra("selectedvalue", frameType);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_rm,
                    R.anim.fade1_rm1);

        } else {
            requestStoragePermission();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = cm.getActiveNetworkInfo();
        // Used here only to show or hide the banner; a network that is still connecting counts as
        // available.
        return activeInfo != null && activeInfo.isConnectedOrConnecting();
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onDragEnded() {
    }

    @Override
    public void onBackPressed() {
        // The call to super finishes this activity before the launch screen is started with
        // NEW_TASK, CLEAR_TOP and CLEAR_TASK.
        super.onBackPressed();
        Intent intent = new Intent(this, Name_on_Cake_Launch.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_rm,
                R.anim.fade1_rm1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }

    }

    /**
     * Id for the delete view, distinct from the 101 given to the strip that holds it.
     */
    int deleteViewId = 300;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_display);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen size in pixels drives the tile width, the delete view's width and the strip
        // height.
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6B979C45D6FAE0368F6A518A8A6A1336")
                .build());
        // GONE rather than INVISIBLE, so an offline banner takes no space in the layout.
        if (isNetworkAvailable()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        // True when the pending flag is false with a count of 0, or true with a count above 0.
        // Example: false/0 passes, true/3 passes, false/2 and true/0 do not.
        if ((!Name_on_Cake_Launch.adFlag
                && Name_on_Cake_Launch.adCount == 0)
                || (Name_on_Cake_Launch.adFlag
                && Name_on_Cake_Launch.adCount > 0)) {
            if (Name_on_Cake_Launch.interstitialAd != null
                    && Name_on_Cake_Launch.interstitialAd.isLoaded()) {
                Name_on_Cake_Launch.interstitialAd.show();
            }
        }

        mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        noImageLayout = (RelativeLayout) findViewById(R.id.no_image);
        dialogBuilder = new AlertDialog.Builder(this);
        prefs = getSharedPreferences(prefName, MODE_PRIVATE);

        // Without mounted storage, only a dialog appears, whose OK goes to FinishDialogListener,
        // and none of the grid is built.
        if (!Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            dialogBuilder.setTitle("No SDCard found");
            dialogBuilder.setMessage("Please insert SD Card to use this option");
            dialogBuilder.setNegativeButton("OK",
                    new FinishDialogListener(CreationDisplay.this));
            dialogBuilder.show();
        } else {
            // To access our android SD card
            if(PhotoPickState.creationType==1){


                imageFolder = new File(
                        Environment.getExternalStorageDirectory()
                                + File.separator
                                + "/LoveRomanticPhotoFrames/Dual/");
                frameType=1;
                imageFolder.mkdirs();

            }else if(PhotoPickState.creationType==2){
                imageFolder = new File(
                        Environment.getExternalStorageDirectory()
                                + File.separator
                                + "/LoveRomanticPhotoFrames/Name/");
                frameType=2;
                imageFolder.mkdirs();
            }else if(PhotoPickState.creationType==4){
                imageFolder = new File(
                        Environment.getExternalStorageDirectory()
                                + File.separator
                                + "/LoveRomanticPhotoFrames/Single/");
                frameType=4;
                imageFolder.mkdirs();
            }
            else if(PhotoPickState.creationType==3){

                imageFolder = new File(
                        Environment.getExternalStorageDirectory()
                                + File.separator
                                + "/LoveRomanticPhotoFrames/Text/");
                frameType=3;
                imageFolder.mkdirs();
            }

            // listFiles returns every entry, subfolders included, in no guaranteed order;
            // imagePaths and imageNames are filled at the same index. With no folder (a type
            // outside 1 to 4) or one that cannot be listed (listFiles gives null, e.g. without
            // storage permission), both stay empty rather than keeping an earlier folder's list.
            imageFiles = new File[0];
            imagePaths = new String[0];
            if (imageFolder != null && imageFolder.isDirectory()) {
                imageFiles = imageFolder.listFiles();
                if (imageFiles == null) imageFiles = new File[0];
                imagePaths = new String[imageFiles.length];
                imageNames = new String[imageFiles.length];
                for (int i = 0; i < imageFiles.length; i++) {
                    imagePaths[i] = imageFiles[i].getAbsolutePath();
                    imageNames[i] = imageFiles[i].getName();
                }
            }

            // INVISIBLE keeps the main layout's space, so the no-image layout simply shows in its
            // place.
            if (imageFiles.length == 0) {
                noImageLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.INVISIBLE);

            } else {
                noImageLayout.setVisibility(View.INVISIBLE);
                mainLayout.setVisibility(View.VISIBLE);
            }
            // Only the first image is decoded, so every tile shares its aspect ratio whatever the
            // other images' shapes.
            if (imagePaths.length != 0) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[0]);
                computeImageSize(bitmap);
            }
            // initialise the layout which holds the dynamic grid view and drag
            // hint text
            RelativeLayout dragHintLayout = new RelativeLayout(this);
            // The id is needed so the grid can be placed ABOVE this strip by rule.
            dragHintLayout.setId(101);
            dragHintLayout.setBackgroundColor(Color.parseColor("#000000"));
            dragHintLayout.setPadding(8, 8, 8, 8);
            LayoutParams hintParam = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            hintParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            mainLayout.addView(dragHintLayout, hintParam);

            // initialize the delete view which appears during drag start
            deleteView = new DeleteZone(this,
                    screenWidth / 2, -1);
            deleteView.setId(deleteViewId);
            // The shown drawable follows the level set on it: levels 0 to 1 give the system delete
            // icon, 1 to 2 give delete_icon. At level 1 both ranges match, and the first added
            // wins.
            LevelListDrawable imageDrawable = new LevelListDrawable();
            imageDrawable.addLevel(0, 1,
                    getResources().getDrawable(android.R.drawable.ic_menu_delete));
            imageDrawable
                    .addLevel(1, 2, getResources().getDrawable(R.mipmap.delete_icon));

            deleteView.setImageDrawable(imageDrawable);
            // Strip height scales with screen height, e.g. 1920 / 8.54 = 224.8, truncated to 224
            // px.
            int viewHeight = (int) (screenHeight / 8.54);
            LayoutParams deleteViewParam = new LayoutParams(screenWidth, viewHeight);
            dragHintLayout.addView(deleteView, deleteViewParam); // add delete icon to the
            // drag hint layout

            dragHintView = new TextView(this);
            dragHintView
                    .setText("Drag and Drop Here To Delete Image");
            dragHintView.setTextColor(Color.rgb(255, 255, 255));
            // Size is in sp, 25 scaled by the user's font setting.
            dragHintView.setTextSize(25);
            // Loaded from assets; createFromAsset throws at runtime if the file is absent.
            Typeface font = Typeface.createFromAsset(getAssets(),
                    "fonts/BLKCHCRY.TTF");
            dragHintView.setTypeface(font);

            LayoutParams hintTextParam = new LayoutParams(screenWidth,
                    LayoutParams.WRAP_CONTENT);
            hintTextParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            hintTextParam.addRule(RelativeLayout.CENTER_VERTICAL);
            dragHintLayout.addView(dragHintView, hintTextParam); // add drag hint to
            // the drag hint
            // layout
            // initialize the layout which holds the dynamic grid
            LinearLayout gridLayout = new LinearLayout(this);
            gridLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            gridLayout.setOrientation(LinearLayout.VERTICAL);
            // initialize dynamic grid view
            gridView = new DynGridView(this,
                    this);
            // add dynamic grid view to the grid layout
            LayoutParams gridParam = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.FILL_PARENT);
            // Margins are raw pixels, not density-scaled.
            gridParam.leftMargin = 15;
            gridParam.rightMargin = 15;
            gridParam.bottomMargin = 15;
            // Keeps the grid's bottom edge above the delete strip, so tiles never draw under it.
            gridParam.addRule(RelativeLayout.ABOVE, dragHintLayout.getId());
            mainLayout.addView(gridView, gridParam);

            // build one grid item per saved image
            items = new ArrayList();
            for (int i = 0; i < imagePaths.length; i++) {

                // Every item gets the same tile size and border drawable; its path and index i
                // match imagePaths, so the grid position and the path index agree.
                GridItem item = new GridItem(null,
                        imageWidth, imageHeight, 6,
                        R.drawable.boarder_crations, imagePaths[i], i);

                items.add(item);

            }
            // add images to the dynamic grid
            adapter = new GridAdapter(this,
                    items);
            gridView.setAdapter(adapter);
            gridView.setVerticalSpacing(25);
            gridView.setHorizontalSpacing(25);
            // Two columns of tiles that are each half the screen wide, plus 25 px spacing.
            gridView.setNumColumns(2);
            gridView.setGravity(-1);
            gridView.setSelection(2);

            // Routes taps to onItemClick and drag events to the empty onDragStarted and onDragEnded.
            gridView.setDynGridViewListener(this);
            // add scroll listener
            gridView.setOnScrollListener(new ImageScrollListener(
                    getApplicationContext()));

            // background cache hint
            gridView.setCacheColorHint(0);
            gridView.setFastScrollEnabled(false);
            gridView.setScrollingCacheEnabled(false);
            // The grid receives the same delete view that sits in the bottom strip.
            gridView.setDeleteView(deleteView);

            DragController dragController = new DragController(this);
            gridView.setDragController(dragController);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menupage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home does what back does, except this activity is not finished first.
        switch (item.getItemId()) {
            case R.id.gfbshare:
                shareOnFacebook(CreationDisplay.this);
                return true;


            case android.R.id.home:
                Intent upIntent = new Intent(this, Name_on_Cake_Launch.class);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(upIntent);
                overridePendingTransition(R.anim.fade_rm,
                        R.anim.fade1_rm1);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Callback with the request from calling requestPermissions(...)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Code 0 matches the request sent in requestStoragePermission; other codes go to super.
        switch (requestCode) {
            case 0: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent intent = new Intent(getApplicationContext(),
                            GalleryShare.class);
                    // Like onItemClick, but with zoom animations instead of fades.
                    intent.putExtra("position", position);
                    intent.putExtra("selectedvalue", frameType);
                    startActivity(intent);
                    overridePendingTransition(
                            R.anim.zoom_enter, R.anim.zoom_exit);
                } else {

                    // permission denied
                    Toast.makeText(getApplicationContext(),
                            "Sorry.. Images cannot be retrieved, please allow storage permission in app settings, to see images",
                            Toast.LENGTH_LONG).show();
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
