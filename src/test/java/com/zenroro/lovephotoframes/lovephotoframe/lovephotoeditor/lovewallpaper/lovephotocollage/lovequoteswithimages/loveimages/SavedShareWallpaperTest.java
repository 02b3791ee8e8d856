/*
 * Robolectric tests for the saved-creations side of the app. They write solid-colour JPEGs into
 * folders under LoveRomanticPhotoFrames on external storage, then drive the launcher,
 * SavedGallery, CreationDisplay, GalleryShare and ShareActivity with simulated clicks, touches and
 * permission results. Checks cover file deletion, share intents, stored rate-dialog answers and a
 * PhotoWallpaperEngine drawing into a SurfaceHolder proxy. Several tests set static state such as
 * PhotoPickState.creationType, Galaxy_S6_Live_service.previewBitmap or ShareActivity.sharedBitmap
 * before building an activity, and read CreationDisplay.imagePaths or GalleryShare.files
 * afterwards. The main looper is advanced in virtual time with idle so delayed animations and
 * frame loops run.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.nightonke.boommenu.BoomMenuButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.lang.reflect.Proxy;
import java.time.Duration;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 13-16: saved folders, the creations grid, sharing and the live wallpaper. */
public class SavedShareWallpaperTest extends AppTestBase {

    /** A solid-colour JPEG in a saved-creations folder. */
    static File save(String folder, String name, int color) throws Exception {
        // The folder sits under the external storage root, and mkdirs must run before the stream
        // is opened, because FileOutputStream throws FileNotFoundException when the parent
        // directory is missing.
        File dir = new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/" + folder);
        File f = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // JPEG is lossy even at quality 95, so every colour check on these files goes through
            // near rather than exact equality.
            solid(120, 80, color).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    static Bitmap solid(int w, int h, int color) {
        // eraseColor fills every pixel of the ARGB_8888 bitmap with the one colour, so any sampled
        // pixel gives that colour.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every posted or delayed task that
        // falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher's SAVED button, its animation, then SavedGallery. */
    static SavedGallery openSaved() {
        // Any activity started during setup is dropped afterwards, so the next started activity
        // read after the click is the one the SAVED button opens.
        Name_on_Cake_Launch launcher = Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
        settle(5);
        shadowOf(launcher).clearNextStartedActivities();
        launcher.findViewById(R.id.creattions).performClick();
        // The 3000 ms lets the button's animation finish before the gallery is started.
        idle(3000);
        return next(launcher, SavedGallery.class);
    }

    /**
     * Clicks a folder tile, takes the CreationDisplay it starts and settles it so the grid is
     * populated before it is used.
     */
    static CreationDisplay openFolder(SavedGallery gallery, int tile) {
        gallery.findViewById(tile).performClick();
        CreationDisplay display = next(gallery, CreationDisplay.class);
        settle(4);
        return display;
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha; for RED against
     * (240,10,5) that is 15+10+5=30, under 40, so they count as near.
     */
    static boolean near(int a, int b) {
        return Math.abs(red(a) - red(b)) + Math.abs(green(a) - green(b)) + Math.abs(blue(a) - blue(b)) < 40;
    }

    /**
     * Samples every second column of every second row, about a quarter of the pixels, and counts
     * those not near the background; a count below w*h/16 therefore means under a quarter of the
     * samples differ.
     */
    static int differing(Bitmap frame, int background) {
        int n = 0;
        for (int y = 0; y < frame.getHeight(); y += 2)
            for (int x = 0; x < frame.getWidth(); x += 2)
                if (!near(frame.getPixel(x, y), background)) n++;
        return n;
    }

    /** Opens the radial menu as a user would and taps its sub-button i. */
    static void share(BoomMenuButton boom, int i) {
        // The click opens the menu as a dialog whose content holds rows of three sub-buttons; i/3
        // picks the row and i%3 the column, so i=6 is row 2, column 0.
        boom.performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(i / 3)).getChildAt(i % 3).performClick();
    }

    static PackageInfo whatsApp() {
        // Only the package name is filled in; that is enough for installPackage to register the
        // app with the shadow package manager.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        return info;
    }

    /** A tile of the grid lying fully inside it. */
    static View visibleTile(GridView grid) {
        // Returns the first child whose top and bottom both lie within the grid's height, so
        // touches aimed at its centre land on that tile and not on a half-scrolled one.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View c = grid.getChildAt(i);
            if (c.getTop() >= 0 && c.getBottom() <= grid.getHeight()) return c;
        }
        throw new AssertionError("no visible tile");
    }

    /**
     * Builds one event at the view's centre in screen coordinates and dispatches it through the
     * activity, so the activity's own touch handling sees it; down time and event time are the
     * same instant.
     */
    static void touch(Activity a, int action, View at) {
        int[] loc = new int[2];
        at.getLocationOnScreen(loc);
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, loc[0] + at.getWidth() / 2f, loc[1] + at.getHeight() / 2f, 0));
    }

    /** Long-press {@code tile}, drag it onto {@code target} and release. */
    static void drag(CreationDisplay d, View tile, View target) {
        // Holding for 1500 ms before moving passes the long-press timeout, so the later move
        // counts as a drag; the final 100 ms runs work posted on release.
        touch(d, MotionEvent.ACTION_DOWN, tile);
        idle(1500);
        touch(d, MotionEvent.ACTION_MOVE, target);
        touch(d, MotionEvent.ACTION_UP, target);
        idle(100);
    }

    @Test
    public void job13_folderTilesOpenTheirFoldersAndRateDialogOnLeaving() throws Exception {
        // The two arrays are parallel: index i pairs a folder name with the tile that should open
        // it.
        String[] folders = {"Dual", "Name", "Text", "Single"};
        int[] tiles = {R.id.fb_folder_post, R.id.fb_folder_pic, R.id.text_folder, R.id.frames_folder_post};
        // Each folder gets one file named after it, so each display must list exactly one image
        // and the file name shows which folder was opened.
        for (String f : folders) save(f, f + ".jpg", RED);
        SavedGallery gallery = openSaved();
        for (int i = 0; i < 4; i++) {
            CreationDisplay d = openFolder(gallery, tiles[i]);
            assertEquals(folders[i], 1, d.adapter.getCount());
            assertEquals(folders[i] + ".jpg", new File(CreationDisplay.imagePaths[0]).getName());
        }
        // Leaving shows the rate dialog; "No thanks" must finish the gallery and store false under
        // rate_freference, which reads as true when never written.
        gallery.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_dialog_no_thanks).performClick();
        assertTrue(gallery.isFinishing());
        assertFalse(gallery.getSharedPreferences("rate_dailog_", 0).getBoolean("rate_freference", true));
    }

    @Test
    public void job14_dragOntoDeleteZoneDeletesTheFile() throws Exception {
        // Three files go in, so one successful delete leaves two on disk and two in the reopened
        // list.
        for (String n : new String[]{"a", "b", "c"}) save("Dual", n + ".jpg", RED);
        CreationDisplay display = openFolder(openSaved(), R.id.fb_folder_post);
        View tile = visibleTile(display.gridView);
        // The tile's adapter position indexes CreationDisplay.imagePaths, which identifies the
        // file that should be removed.
        File doomed = new File(CreationDisplay.imagePaths[display.gridView.getPositionForView(tile)]);
        drag(display, tile, display.deleteView);
        // In this dialog the negative button confirms the delete; the positive one keeps the file,
        // as the drop test below shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(doomed.exists());
        assertEquals(2, new File(doomed.getParent()).list().length);
        assertEquals("Image deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(display.isFinishing());

        // After deleting, the display finishes and starts a fresh CreationDisplay, which must list
        // only the two remaining files.
        CreationDisplay again = next(display, CreationDisplay.class);
        settle(4);
        assertEquals(2, again.adapter.getCount());
    }

    @Test
    public void job15_tileOpensGalleryShareWhoseMenuSharesTheShownImage() throws Exception {
        // Two different colours let the wallpaper preview be matched to the shown file by its
        // centre pixel.
        save("Name", "a.jpg", RED);
        save("Name", "b.jpg", GREEN);
        CreationDisplay display = openFolder(openSaved(), R.id.fb_folder_pic);
        View tile = display.gridView.getChildAt(1); // the second image
        tile.performClick();
        GalleryShare share = next(display, GalleryShare.class);
        settle(4);
        // The pager's page and GalleryShare.files are checked against the tile's adapter position
        // rather than against a fixed index.
        int pos = display.gridView.getPositionForView(tile);
        assertEquals(pos, ((ViewPager) share.findViewById(R.id.pager)).getCurrentItem());
        File shown = GalleryShare.files[pos];
        assertEquals(CreationDisplay.imagePaths[pos], shown.getAbsolutePath());
        BoomMenuButton boom = share.findViewById(R.id.boom);

        // Button 0 starts a chooser; the actual send intent is wrapped in its EXTRA_INTENT and
        // must stream the shown file.
        share(boom, 0); // More: the chooser
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(shown), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Button 1 targets com.whatsapp directly: with no such package it starts nothing and only
        // toasts, and once installed it starts an intent bound to that package.
        share(boom, 1); // WhatsApp, not installed
        assertNull(shadowOf(share).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("WhatsApp is not"));
        shadowOf(share.getPackageManager()).installPackage(whatsApp());
        share(boom, 1);
        Intent direct = shadowOf(share).getNextStartedActivity();
        assertEquals("com.whatsapp", direct.getPackage());
        assertEquals(Uri.fromFile(shown), direct.getParcelableExtra(Intent.EXTRA_STREAM));

        // Button 6 starts the live-wallpaper picker for a result and hands the shown image to the
        // service through the static previewBitmap.
        share(boom, 6); // Wallpaper
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(share).getNextStartedActivityForResult().intent.getAction());
        Bitmap chosen = Galaxy_S6_Live_service.previewBitmap;
        // a.jpg was saved red and b.jpg green, so the expected centre colour follows from the
        // shown file's name.
        assertTrue(near(shown.getName().equals("a.jpg") ? RED : GREEN, chosen.getPixel(chosen.getWidth() / 2, chosen.getHeight() / 2)));
    }

    @Test
    public void job16_liveWallpaperDrawsSharedImageWithSpritesAndFollowsSettings() throws Exception {
        ShareActivity.sharedBitmap = solid(200, 300, BLUE); // as an editor's save hands it on
        Intent fromEditor = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("uripath", Uri.fromFile(save("Text", "made.jpg", BLUE)).toString());
        // ShareActivity reads the saved file's URI from the uripath extra, and the chooser's
        // stream must be that same URI.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, fromEditor).setup().get();
        BoomMenuButton boom = share.findViewById(R.id.boom);
        share(boom, 0); // More: the saved file goes to the chooser
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(fromEditor.getStringExtra("uripath")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share(boom, 6);
        // The service class is loaded from the component name the picker intent carries;
        // asSubclass fails the test unless it is a Galaxy_S6_Live_service.
        ComponentName component = shadowOf(share).getNextStartedActivityForResult().intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        Galaxy_S6_Live_service service = (Galaxy_S6_Live_service) Robolectric.setupService(
                Class.forName(component.getClassName()).asSubclass(Galaxy_S6_Live_service.class));
        assertTrue(service.onCreateEngine() instanceof PhotoWallpaperEngine);

        // The system's surface: a canvas over a bitmap of the display's size.
        int w = service.getResources().getDisplayMetrics().widthPixels, h = service.getResources().getDisplayMetrics().heightPixels;
        // The frame is sized to the display metrics, so the drawn background covers the whole
        // bitmap.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The proxy answers lockCanvas with a canvas drawing into frame and returns null for every
        // other method.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (p, m, args) -> m.getName().equals("lockCanvas") ? new Canvas(frame) : null);
        // The anonymous subclass makes the engine take the proxy from getSurfaceHolder, so its
        // drawing lands in frame.
        PhotoWallpaperEngine engine = new PhotoWallpaperEngine(service) {
            @Override public SurfaceHolder getSurfaceHolder() { return holder; }
        };
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // At 30 ms a frame, 9000 ms gives about 300 frames.
        idle(9000); // the EngineHandler loop, 30 ms a frame
        // Over 20 off-blue samples shows sprites were drawn; under w*h/16 means most samples still
        // show the blue background.
        int sprites = differing(frame, BLUE);
        assertTrue("no sprites drawn", sprites > 20);
        assertTrue("background not drawn", sprites < w * h / 16);

        // Settings: the picture list shows each style's image; choosing one restarts the sprites.
        Galaxy_S6_Live_SettingsActivity settings = Robolectric.buildActivity(Galaxy_S6_Live_SettingsActivity.class).setup().get();
        // The preference key is default_color, and clicking it opens a dialog listing the styles.
        Picture_List_Preference styles = (Picture_List_Preference) settings.findPreference("default_color");
        styles.performClick(settings.getPreferenceScreen());
        idle(100);
        ListView rows = ((AlertDialog) styles.getDialog()).getListView();
        // Row 2 is built through the adapter, and its icon view must already hold a drawable.
        View row = rows.getAdapter().getView(2, null, rows);
        assertNotNull(((ImageView) row.findViewById(android.R.id.icon)).getDrawable());
        // The choice is stored as the string "2" in default shared preferences, which the service
        // reads as well.
        rows.performItemClick(row, 2, 2);
        idle(100);
        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(service).getString("default_color", null));
        // One 30 ms frame after the change, the off-background count must fall below a quarter of
        // its earlier value, which shows the sprites were restarted.
        idle(30);
        assertTrue("sprites not restarted", differing(frame, BLUE) < sprites / 4);
        engine.onDestroy();
    }

    /**
     * These flags are compared with assertEquals, so the Up and back starts must carry exactly
     * this set and no other flag.
     */
    static final int CLEARS_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    /**
     * Both storage permissions are denied together, and each result array gives one code per
     * entry, in this order.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void rateDialogChoicesAndLeavingOnceAnswered() {
        SavedGallery first = Robolectric.buildActivity(SavedGallery.class).setup().get();
        first.onBackPressed();
        // "Rate us" starts a market-scheme intent and finishes, leaving rate_freference true.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_us_).performClick();
        Intent market = shadowOf(first).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
        assertTrue(first.isFinishing());
        assertTrue(first.getSharedPreferences("rate_dailog_", 0).getBoolean("rate_freference", true));

        SavedGallery second = Robolectric.buildActivity(SavedGallery.class).setup().get();
        // The Up item shows the same dialog; "remind later" keeps the preference true, so the next
        // instance asks again, and "No thanks" there stores false.
        shadowOf(second).clickMenuItem(android.R.id.home);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_dialog_remindlater).performClick();
        assertTrue(second.isFinishing());
        assertTrue("later asks again", second.getSharedPreferences("rate_dailog_", 0).getBoolean("rate_freference", true));
        second = Robolectric.buildActivity(SavedGallery.class).setup().get();
        shadowOf(second).clickMenuItem(android.R.id.home);
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_dialog_no_thanks).performClick();
        assertTrue(second.isFinishing());

        SavedGallery third = Robolectric.buildActivity(SavedGallery.class).setup().get();
        // With the answer stored, Up must show no new dialog, so the latest dialog is still the
        // earlier one, and it starts the launcher with the task-clearing flags.
        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(third).clickMenuItem(android.R.id.home); // answered: Up leaves at once, to the launcher
        assertSame(last, ShadowDialog.getLatestDialog());
        Intent up = shadowOf(third).getNextStartedActivity();
        assertEquals(Name_on_Cake_Launch.class.getName(), up.getComponent().getClassName());
        assertEquals(CLEARS_TASK, up.getFlags());
        assertTrue(third.isFinishing());
    }

    @Test
    public void storageGrantOpensTheTappedFolderAndImage() throws Exception {
        save("Single", "s.jpg", RED);
        SavedGallery gallery = Robolectric.buildActivity(SavedGallery.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        // Value 1 opens Dual, as the drop test below shows, so finding s.jpg from the Single
        // folder proves the tapped tile chose the folder.
        PhotoPickState.creationType = 1; // a folder opened before
        gallery.findViewById(R.id.frames_folder_post).performClick();
        // Without storage permission the tile requests it with code 0, which in Robolectric starts
        // an ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(0, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(gallery).getNextStartedActivity().getAction());
        // Codes -1 are PERMISSION_DENIED: only a toast and no start. Codes 0 are
        // PERMISSION_GRANTED: the folder opens.
        gallery.onRequestPermissionsResult(0, STORAGE, new int[]{-1, -1});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry.."));
        assertNull(shadowOf(gallery).getNextStartedActivity());
        gallery.onRequestPermissionsResult(0, STORAGE, new int[]{0, 0});
        CreationDisplay display = next(gallery, CreationDisplay.class);
        settle(4);
        assertEquals("s.jpg", new File(CreationDisplay.imagePaths[0]).getName());

        display.gridView.getChildAt(0).performClick();
        assertEquals(0, shadowOf(display).getLastRequestedPermission().requestCode);
        // The permission-request intent is cleared before granting, so the next activity found is
        // GalleryShare.
        shadowOf(display).clearNextStartedActivities();
        display.onRequestPermissionsResult(0, STORAGE, new int[]{0, 0});
        next(display, GalleryShare.class);
        assertEquals("s.jpg", GalleryShare.files[0].getName());
    }

    @Test
    public void dropElsewhereOrNoKeepsTheFileAndEmptyFolderSaysSo() throws Exception {
        // With creationType 1, CreationDisplay built directly lists the Dual folder, which holds
        // both files.
        File a = save("Dual", "a.jpg", RED), b = save("Dual", "b.jpg", GREEN);
        PhotoPickState.creationType = 1;
        CreationDisplay display = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        settle(4);
        // Dropping on another tile must raise no confirmation, hide the delete zone again and show
        // the drag hint.
        drag(display, display.gridView.getChildAt(0), display.gridView.getChildAt(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.INVISIBLE, display.deleteView.getVisibility());
        assertEquals(View.VISIBLE, CreationDisplay.dragHintView.getVisibility());
        drag(display, display.gridView.getChildAt(0), display.deleteView);
        // The positive button keeps both files, and the display stays open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(a.exists() && b.exists());
        assertFalse(display.isFinishing());

        // Value 3 points at a folder with no saved files, so the empty-state view replaces the
        // main layout.
        PhotoPickState.creationType = 3;
        CreationDisplay empty = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_image).getVisibility());
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.main_layout).getVisibility());
    }

    @Test
    public void unknownFolderTypeShowsNoImagesAndBackClearsTheTask() {
        PhotoPickState.creationType = 0; // as after the process was restarted
        CreationDisplay display = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        assertEquals(View.VISIBLE, display.findViewById(R.id.no_image).getVisibility());
        assertEquals(0, CreationDisplay.imagePaths.length);
        display.onBackPressed();
        // With no folder to list, back starts its next activity with exactly the task-clearing
        // flags.
        assertEquals(CLEARS_TASK, shadowOf(display).getNextStartedActivity().getFlags());
    }

    @Test
    public void shareWithAnEmptyFolderSaysSo() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryShare.class)
                .putExtra("position", 0).putExtra("selectedvalue", 3);
        GalleryShare share = Robolectric.buildActivity(GalleryShare.class, open).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        share(share.findViewById(R.id.boom), 0);
        // Sharing from an empty list starts nothing and only toasts.
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("No Images found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperGoesOnAfterItsSurfaceIsRecreatedOrACanvasIsMissing() {
        // The preview bitmap is set before the service is created, so the engine has a background
        // to draw.
        Galaxy_S6_Live_service.previewBitmap = solid(200, 300, BLUE);
        Galaxy_S6_Live_service service = Robolectric.setupService(Galaxy_S6_Live_service.class);
        Bitmap frame = Bitmap.createBitmap(service.getResources().getDisplayMetrics().widthPixels,
                service.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
        // A one-element array holds the count because the lambda may only capture effectively
        // final variables.
        int[] locks = {0};
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{SurfaceHolder.class},
                (p, m, args) -> !m.getName().equals("lockCanvas") ? null : ++locks[0] == 3 ? null : new Canvas(frame));
        PhotoWallpaperEngine engine = new PhotoWallpaperEngine(service) {
            @Override public SurfaceHolder getSurfaceHolder() { return holder; }
        };
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceDestroyed(holder); // screen off
        engine.onSurfaceCreated(holder);   // and on; its first frame gets no canvas
        // 3000 ms is about 100 frames at 30 ms each after the surface comes back.
        idle(3000);
        int sprites = differing(frame, BLUE);
        assertTrue("no sprites drawn", sprites > 20);
        assertTrue("background not drawn", sprites < frame.getWidth() * frame.getHeight() / 16);
        engine.onDestroy();
    }
}
