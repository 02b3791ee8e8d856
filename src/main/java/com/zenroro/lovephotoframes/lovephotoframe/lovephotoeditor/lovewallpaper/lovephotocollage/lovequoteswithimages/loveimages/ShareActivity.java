/*
 * Shows a finished image with a radial share menu and an ad banner, then sends the image to
 * whichever target is picked in the menu. onCreate reads the image Uri from the launching intent
 * and the preview from the static sharedBitmap, then setupViews finds the menu button and fills it
 * through createBoomMenu. The menu callback b turns the chosen position into shareOption, and
 * shareToTarget builds the matching intent. shareOption and imageUri are the state that passes
 * from the callback to the intents. Option 7 hands sharedBitmap to Galaxy_S6_Live_service through
 * its static field before asking the system to apply it as a live wallpaper.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.Types.BoomType;
import com.nightonke.boommenu.Types.ButtonType;

public class ShareActivity extends AppCompatActivity implements BoomMenuButton.OnSubButtonClickListener {
    private BoomMenuButton boomMenu;
    private boolean menuShown = false;
    private RadioButton[] shareRadioButtons;
    /**
     * Radio button count per menu size, indexed by count minus one; createRadioButtons reads entry
     * count-1, so valid counts run from 1 to 9.
     */
    private int[] shareCounts = {1, 2, 4, 2, 4, 6, 4, 3, 2};
    /**
     * Only the first seven entries are read, one per menu button in createBoomMenu;
     * Color.parseColor accepts both the six-digit and the eight-digit forms used here.
     */
    private String[] colorHexes = {
            "#F44336",
            "#E91E63",
            "#9C27B0",
            "#2196F3",
            "#4CAF50",
            "#FFC107",
            "#FFF400F4",
            "#03A9F4",
            "#00BCD4",
            "#009688",
            "#FF9800",
            "#FF5722",
            "#795548",
            "#9E9E9E",
            "#8BC34A",
            "#607D8B",
            "#CDDC39",
    };

    /**
     * Order matches the drawable list in createBoomMenu and the option numbers in shareToTarget:
     * position 0 is option 1 and position 6 is option 7.
     */
    String[] shareLabels = {
            "More",
            "WhatsApp",
            "Twitter",
            "Instagram",
            "Mail",
            "FaceBook",
            "Wallpaper",
    };


    /**
     * 1-based menu choice set by b just before shareToTarget runs; each value from 1 to 7 selects
     * one branch.
     */
    int shareOption;
    /**
     * Static so the previous screen can assign it before starting this activity; onCreate reads it
     * for the preview and option 7 passes it to the wallpaper service.
     */
    public static Bitmap sharedBitmap;
    /**
     * Set once in onCreate from the "uripath" extra and attached as EXTRA_STREAM by every share
     * branch.
     */
    Uri imageUri;

    /**
     * Treats the package as installed when the lookup succeeds; NameNotFoundException is the only
     * failure caught, and it maps to false.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }



    /**
     * Example: count 7 reads shareCounts[6] = 4 and builds buttons labelled SHARE_7_1 to
     * SHARE_7_4, with the first one checked. Count 0 or above 9 indexes outside shareCounts, and
     * each call replaces the previous array.
     */
    private void createRadioButtons(int count) {
        int shareCount = shareCounts[count - 1];

        shareRadioButtons = new RadioButton[shareCount];
        for (int i = 0; i < shareCount; i++) {
            shareRadioButtons[i] = new RadioButton(this);
            shareRadioButtons[i].setText("SHARE_" + count + "_" + (i + 1));
            shareRadioButtons[i].setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        shareRadioButtons[0].setChecked(true);
    }

    private void createBoomMenu() {
        // The loops are fixed at seven, so the drawable, label and colour arrays must each supply
        // seven entries in the same order as shareLabels.
        Drawable[] drawables = new Drawable[7];
        int[] drawablesResource = new int[]{
                R.drawable.more,
                R.drawable.whatsapp,
                R.drawable.twitter,
                R.drawable.instagram,
                R.drawable.mail,
                R.drawable.facebook,
                R.drawable.setwall,
                };
        for (int i = 0; i < 7; i++)
            drawables[i] = ContextCompat.getDrawable(this, drawablesResource[i]);

        String[] texts = new String[7];
        for (int i = 0; i < 7; i++)
            texts[i] = shareLabels[i];

        int[][] colors = new int[7][2];
        for (int i = 0; i < 7; i++) {
            // Slot 1 holds the parsed colour and slot 0 a value the library helper computes from
            // it; entry 0, for example, parses "#F44336".
            colors[i][1] = Color.parseColor(colorHexes[i]);
            colors[i][0] = com.nightonke.boommenu.Util.getInstance().getPressedColor(colors[i][1]);
        }

        // The chain passes the drawables, colours and texts together with this activity, and the
        // last call receives boomMenu, so the button has to be found before this method runs.
        new BoomMenuButton.Builder()
                .subButtons(drawables, colors, texts)
                .button(ButtonType.CIRCLE)
                .boom(BoomType.HORIZONTAL_THROW_2)
                .onSubButtonClick(this)
                .place(getButtonPattern())
                .boomButtonShadow(com.nightonke.boommenu.Util.getInstance().dp2px(2.0f), com.nightonke.boommenu.Util.getInstance().dp2px(2.0f))
                .subButtonsShadow(com.nightonke.boommenu.Util.getInstance().dp2px(2.0f), com.nightonke.boommenu.Util.getInstance().dp2px(2.0f))
                .init(boomMenu);
    }

    private com.nightonke.boommenu.Types.PlaceType getButtonPattern() {
        return com.nightonke.boommenu.Types.PlaceType.SHARE_7_3;
    }

    /**
     * boomMenu must be assigned first because createBoomMenu hands it to the builder; the second
     * createRadioButtons call leaves the array for count 3 (four buttons, from shareCounts[2]) as
     * the one kept.
     */
    private void setupViews() {
        boomMenu = (BoomMenuButton) findViewById(R.id.boom);

        createRadioButtons(7);
        createBoomMenu();
        createRadioButtons(3);
        boomMenu.setShareLineWidth(6.0f);

    }

    public void shareWith(String shareType, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(shareType);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * Adds one, so position 0 (the "More" label) becomes option 1 and position 6 (the wallpaper
     * label) becomes option 7, then acts on the choice at once.
     */
    @Override
    public void onClick(int index) {
        shareOption = index +1;
        shareToTarget();
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so the null check comes first
     * and yields false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * The if blocks are independent, but shareOption holds a single value, so only one runs;
     * values outside 1 to 7 do nothing.
     */
    public void shareToTarget(){
        if (shareOption == 6) {
            // When the package is present, its launch intent starts first, then a chooser
            // restricted by setPackage to that package with the image typed as JPEG; when it is
            // absent, only a long toast is shown.
            boolean installed = isAppInstalled("com.facebook.katana");
            if (installed) {
                Intent launch = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                startActivity(launch);
                System.out.println("App is already installed on your phone");

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/jpeg");
                shareIntent.setPackage("com.facebook.katana");

                startActivity(Intent.createChooser(shareIntent, "Share Image"));

            } else {
                Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not installed om your phone");
            }
        }

        if (shareOption == 2) {

            boolean installed = isAppInstalled("com.whatsapp");
            if (installed) {
                Intent mediaIntent = new Intent();
                mediaIntent.setAction(Intent.ACTION_SEND);
                mediaIntent.setPackage("com.whatsapp");
                mediaIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                mediaIntent.setType("image/jpeg");
                // Only this branch adds FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read imageUri.
                mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(mediaIntent);
            } else {
                Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }
        if (shareOption == 3) {
            boolean installed = isAppInstalled("com.twitter.android");
            if (installed) {
                Intent launch = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                startActivity(launch);
                System.out.println("App is already installed on your phone");

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/jpeg");
                shareIntent.setPackage("com.twitter.android");

                startActivity(Intent.createChooser(shareIntent, "Share Image"));

            } else {
                Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }
        if (shareOption == 1) {
            shareWith("image/*","");
        }
        if (shareOption == 4) {
            boolean installed = isAppInstalled("com.instagram.android");
            if (installed) {
                Intent launch = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                startActivity(launch);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setPackage("com.instagram.android");

                startActivity(intent);
            } else {
                System.out.println("App is not currently installed on your phone");
                Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
            }
        }

        if (shareOption == 5) {
            try {
                Intent mailIntent = new Intent(Intent.ACTION_SEND);
                mailIntent.setType("plain/text");
                // The stream extra is added only when imageUri is non-null; any Throwable from
                // building or starting the chooser is shown in a toast with its text.
                if (imageUri!=null)
                    mailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(mailIntent, "Sending email..."));
            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
            }
        }

        if (shareOption == 7) {

            try {
                Intent intent = new Intent();
                // Assigned before the intent starts, so the bitmap is already in place when the
                // system creates the service.
                Galaxy_S6_Live_service.previewBitmap = sharedBitmap;

                // Above API 15 the intent names this app's service component so the system opens
                // it directly; on older releases the general live-wallpaper chooser opens instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    //If on JellyBean or above
                    // it is possible to set your livewallpaper directly from the intent
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String pkg = Galaxy_S6_Live_service.class.getPackage().getName();
                    String cls = Galaxy_S6_Live_service.class.getCanonicalName();
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(pkg, cls));
                } else {
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                // Request code 0; any exception while building or starting the intent shows a
                // short "Error setting Wallpaper" toast.
                startActivityForResult(intent,0);
            } catch (Exception e) {
                Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        AdView adView = (AdView) findViewById(R.id.adView);
        // Requests from the emulator and from the one listed device id are marked as test
        // requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("6BD50E24DC351DDA05CBBBB3F74519C6")
                .build();
        adView.loadAd(adRequest);

        // The ad is requested even when offline; only its visibility depends on the network check,
        // and GONE also removes its space from the layout.
        if (isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }

        // True when adFlag agrees with a positive adCount (false with count 0, or true with
        // count above 0) and the ad is non-null; show() is then called
        // only when isLoaded() returns true.
        if (((!Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch
                .adCount == 0) || (Name_on_Cake_Launch.adFlag && Name_on_Cake_Launch
                .adCount > 0))
                && Name_on_Cake_Launch.interstitialAd != null) {
            if (Name_on_Cake_Launch.interstitialAd.isLoaded()) {
                Name_on_Cake_Launch.interstitialAd.show();
            }
        }

        // Expects the launching intent to carry "uripath" as a Uri string; it is parsed before
        // setupViews, so imageUri is set before any menu choice can use it.
        imageUri = Uri.parse(getIntent().getStringExtra("uripath"));
        System.out.println("LOLO" + getIntent().getStringExtra("uripath"));

        ImageView imagePreview = (ImageView) findViewById(R.id.shareimage);
        // Shows whatever sharedBitmap holds at creation time; later changes to the static field do
        // not update this view.
        imagePreview.setImageBitmap(sharedBitmap);


        setupViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!menuShown) {
            menuShown = true;
            createBoomMenu();
        }
    }
}
