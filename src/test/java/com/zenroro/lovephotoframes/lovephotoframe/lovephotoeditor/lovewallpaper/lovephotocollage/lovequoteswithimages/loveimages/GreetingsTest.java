/*
 * Tests the greeting-card flow: the greeting grid reached from the launcher, the
 * TextFrameGreetingD editor with text, stickers, background switching, saving and storage
 * permission, and the greetings download screen. Helpers create the frames folder and solid JPEG
 * greetings, open the grid and wait for its adapter, and read the menu badge. Other helpers drag
 * overlays and click or wait on download rows. Assertions cover the saved JPEG's pixels, list
 * contents and ordering, row progress and status text, leftover progress threads and the
 * permission dialogs.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12 (greetings): GreetingSelection, TextFrameGreetingD, greetingsdownloadscreen. */
public class GreetingsTest extends AppTestBase {
    /**
     * Greetings folder path under external storage; dir() appends it by string concatenation,
     * which is why it starts with a slash.
     */
    static final String FRAMES = "/LoveRomanticPhotoFrames/greetings/data/.frames/";

    static File dir(String sub) {
        // mkdirs creates any missing parents; its result is ignored, so an existing folder is
        // returned as is.
        File d = new File(Environment.getExternalStorageDirectory() + sub);
        d.mkdirs();
        return d;
    }

    static void jpg(File f, int color) throws Exception {
        // 300 x 400 solid colour saved as JPEG at quality 95; JPEG is lossy, which assertColor's
        // tolerance absorbs.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    static void assertColor(String what, int expected, int actual) {
        // Each RGB channel must differ by less than 40, alpha is ignored, and a failure reports
        // the actual colour in hex.
        boolean near = Math.abs(Color.red(expected) - Color.red(actual)) < 40
                && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
        assertTrue(what + ": " + Integer.toHexString(actual), near);
    }

    static GreetingSelection openFromLauncher() {
        Name_on_Cake_Launch launcher = Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
        launcher.findViewById(R.id.greetings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GreetingSelection gs = next(launcher, GreetingSelection.class);
        // Polls up to 200 settles until the frame adapter exists.
        for (int i = 0; i < 200 && gs.frameAdapter == null; i++) settle(2);
        return gs;
    }

    static TextView badge(GreetingSelection gs) {
        return (TextView) gs.menu.findItem(R.id.action_settings).getActionView().findViewById(R.id.hotlist_hot);
    }

    /**
     * A single-pointer drag at t, t+50 and t+100 ms that moves only vertically by dy.
     */
    static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Job 11: launcher → greeting tile → text (font, colour), sticker, change greeting → saved JPEG → share. */
    @Test
    public void greetingFromLauncherIsSavedAndShared() throws Exception {
        File frames = dir(FRAMES);
        jpg(new File(frames, "zz_red.jpg"), Color.RED);   // newest names come first in the grid
        jpg(new File(frames, "zy_blue.jpg"), Color.BLUE);
        GreetingSelection gs = openFromLauncher();
        // the ten bundled greetings and the "download more" tile were copied as JPEGs, that tile last
        assertEquals(13, gs.framePathList.size());
        assertTrue(((String) gs.framePathList.get(12)).endsWith("a_downloadmorecakesic.jpg"));
        // Reads the first two bytes of a copied greeting, which must be the JPEG start marker.
        byte[] head = new byte[2];
        try (java.io.FileInputStream in = new java.io.FileInputStream(new File(frames, "greeting3.jpg"))) {
            in.read(head);
        }
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);

        // Child 0 is zz_red, given the newest-first ordering.
        gs.gridView.getChildAt(0).findViewById(R.id.ColImgPath).performClick();
        TextFrameGreetingD t = next(gs, TextFrameGreetingD.class);
        // Opening the editor finishes the selection screen.
        assertTrue(gs.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.checkBox_Ok).performClick();

        t.textButton.performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.name)).setText("Hi");
        assertEquals("Hi", t.textPreview.getText().toString());
        textDialog.findViewById(R.id.fonts).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist)).performItemClick(null, 4, 4);
        assertSame(t.typeface, t.textPreview.getTypeface());
        textDialog.findViewById(R.id.color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        picker.slider.setColor(Color.GREEN, false);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(1);
        assertEquals(Color.GREEN, t.textPreview.getCurrentTextColor());
        textDialog.findViewById(R.id.dialogButtonOK).performClick();
        settle(2);
        // The text is child 1 of the overlay. After the sticker is added the overlay holds three
        // children.
        View text = TextFrameGreetingD.overlayLayout.getChildAt(1);
        drag(text, text.getWidth() / 2f, text.getHeight() / 2f, -text.getHeight() / 4f); // move the text up

        t.stickerButton.performClick();
        ViewGroup stickers = (ViewGroup) t.gridDialog.findViewById(R.id.grid_view);
        settle(2);
        stickers.getChildAt(0).performClick();   // sticker1, a red heart, lands in the centre
        assertEquals(3, TextFrameGreetingD.overlayLayout.getChildCount());

        t.backgroundButton.performClick();
        // Child 1 of the 12 thumbnails is zy_blue.
        assertEquals(12, t.bottomBar.getChildCount());   // every greeting but the "download more" tile
        t.bottomBar.getChildAt(1).performClick();        // the blue one
        settle(2);

        t.saveButton.performClick();
        settle(5);
        ShareActivity share = next(t, ShareActivity.class);
        File saved = new File(android.net.Uri.parse(share.getIntent().getStringExtra("uripath")).getPath());
        assertEquals(dir("/LoveRomanticPhotoFrames/Text"), saved.getParentFile());
        Bitmap img = BitmapFactory.decodeFile(saved.getPath());
        int w = img.getWidth(), h = img.getHeight();
        // A pixel 4 px in from the bottom-left corner shows the chosen greeting.
        assertColor("greeting background", Color.BLUE, img.getPixel(4, h - 4));
        Bitmap heart = BitmapFactory.decodeResource(t.getResources(), R.mipmap.sticker1);
        // The sticker is placed at the centre, so the image centre must match the sticker's centre
        // pixel.
        assertColor("sticker", heart.getPixel(heart.getWidth() / 2, heart.getHeight() / 2), img.getPixel(w / 2, h / 2));
        int green = 0;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int p = img.getPixel(x, y);
                // Counts strongly green pixels, the colour given to the text.
                if (Color.green(p) > 180 && Color.red(p) < 90 && Color.blue(p) < 90) green++;
            }
        assertTrue("text pixels in the chosen colour: " + green, green > 150);
    }

    static void clickDownload(greetingsdownloadscreen d, int position) {
        ArrayList<View> found = new ArrayList<>();
        // Finds the row's button through its content description containing "Download".
        d.framesGrid.getChildAt(position).findViewsWithText(found, "Download", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    /** Clicks the row's download button and waits for the download to end. */
    static void download(greetingsdownloadscreen d, int position) {
        ViewGroup row = (ViewGroup) d.framesGrid.getChildAt(position);
        clickDownload(d, position);
        // The flag is set as soon as the click is handled, before any download completes.
        assertTrue(d.isDownloading);
        for (int i = 0; i < 100 && d.isDownloading; i++) settle(2);
        settle(5);
        // After success the row shows full progress and the "Downloaded" status.
        assertEquals(100, ((android.widget.ProgressBar) row.findViewById(R.id.downloadprogressbar)).getProgress());
        assertEquals("Downloaded", ((TextView) row.findViewById(R.id.downloadstatus)).getText().toString());
    }

    /**
     * Scans every live JVM thread for a running GreetingsProgressThread.
     */
    static boolean rowThreadsAlive() {
        for (Thread th : Thread.getAllStackTraces().keySet())
            if (th instanceof GreetingsProgressThread && th.isAlive()) return true;
        return false;
    }

    /** A download the server cannot serve frees the row; the next one succeeds, and rows rebuilt meanwhile leave no thread behind. */
    @Test
    public void failedDownloadFreesTheRowAndRebuiltRowsLeaveNoThreads() throws Exception {
        dir(FRAMES);
        greetingsdownloadscreen d = Robolectric.buildActivity(greetingsdownloadscreen.class).setup().get();
        for (int i = 0; i < 100 && d.frameAdapter == null; i++) settle(2);
        settle(5);
        String url = d.frameUrls.get(0);
        // Points row 0 at a file the server does not have, so the download fails.
        d.frameUrls.set(0, url.replace(".jpg", "_missing.jpg"));
        clickDownload(d, 0);
        for (int i = 0; i < 100 && d.isDownloading; i++) settle(2);
        settle(5);
        assertFalse(d.isDownloading);
        // Both the screen flag and row 0's own flag are cleared, and the row offers "Install"
        // again.
        assertFalse(d.downloadingFlags.get(0));
        assertEquals("Install", ((TextView) d.framesGrid.getChildAt(0).findViewById(R.id.downloadstatus)).getText().toString());

        d.frameUrls.set(0, url);
        clickDownload(d, 0);
        // Rebuilds row 0 three times mid-download; the loop below waits until no progress thread
        // is left running.
        for (int i = 0; i < 3; i++) d.frameAdapter.getView(0, null, d.framesGrid); // the row rebuilt while downloading
        for (int i = 0; i < 100 && (d.isDownloading || rowThreadsAlive()); i++) settle(2);
        assertTrue(d.downloadedFlags.get(0));
        assertFalse("progress threads still running", rowThreadsAlive());
    }

    /** Job 12 (greetings): last tile → download list → downloads with progress → 444 → shown first, "Edit" opens the previewed one. */
    @Test
    public void downloadedGreetingsComeBackFirstAndEditOpensThePreviewed() throws Exception {
        GreetingSelection gs = openFromLauncher();
        int last = gs.framePathList.size() - 1;
        ((ViewGroup) gs.frameAdapter.getView(last, null, gs.gridView)).getChildAt(0).performClick();
        greetingsdownloadscreen d = next(gs, greetingsdownloadscreen.class);
        for (int i = 0; i < 100 && d.frameAdapter == null; i++) settle(2);
        settle(5);
        assertEquals(2, d.frameAdapter.getCount());
        download(d, 0);
        download(d, 1);
        File one = new File(dir(FRAMES), "zgreeting01.jpg"), two = new File(dir(FRAMES), "zgreeting02.jpg");
        // downloadedPaths lists the newest first, so zgreeting02 comes before zgreeting01.
        assertEquals(Arrays.asList(two.getPath(), one.getPath()), d.downloadedPaths);
        assertNotNull(BitmapFactory.decodeFile(two.getPath()));

        ((ViewGroup) d.framesGrid.getChildAt(0)).getChildAt(0).performClick();   // preview of the first greeting downloaded
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        assertTrue(d.isFinishing());
        Intent result = shadowOf(d).getResultIntent();
        assertEquals(444, shadowOf(d).getResultCode());
        // Edit returns result 444 with "typeee" set to "edit".
        assertEquals("edit", result.getStringExtra("typeee"));

        shadowOf(gs).receiveResult(d.getIntent(), 444, result);
        // Waits until the selection screen recounts and shows "!".
        for (int i = 0; i < 100 && !badge(gs).getText().toString().equals("!"); i++) settle(2);
        assertEquals(Arrays.asList(two.getPath(), one.getPath()), gs.framePathList.subList(0, 2));
        assertEquals("!", badge(gs).getText().toString());   // recounted: both new greetings are here
        TextFrameGreetingD t = next(gs, TextFrameGreetingD.class);
        // The editor opens on the previewed greeting, zgreeting01, passed as "imagepathval".
        assertEquals(one.getPath(), t.getIntent().getStringExtra("imagepathval"));
        assertTrue(gs.isFinishing());
    }

    /** Download list parsing: greetings already on the device are not offered again. */
    @Test
    public void downloadListSkipsInstalledGreetings() throws Exception {
        // zgreeting01 already exists, so the list offers only zgreeting02's frame and icon.
        jpg(new File(dir(FRAMES), "zgreeting01.jpg"), Color.RED);
        greetingsdownloadscreen d = Robolectric.buildActivity(greetingsdownloadscreen.class).setup().get();
        for (int i = 0; i < 100 && d.frameAdapter == null; i++) settle(2);
        assertEquals(Arrays.asList("http://photoframes.example/launcherapps/LoveRomanticPhotoFrames/greetings/zgreeting02.jpg"), d.frameUrls);
        assertEquals(Arrays.asList("http://photoframes.example/launcherapps/LoveRomanticPhotoFrames/greetings/ic/zgreeting02.jpg"), d.iconUrls);
        assertEquals(1, d.frameAdapter.getCount());
        // The screen has measured a positive frame size for its grid cells.
        assertTrue(d.frameWidth > 0 && d.frameHeight > 0);
    }

    /** Rendering the font list does not change the chosen font; a save that cannot be written stays in the editor. */
    @Test
    public void fontListKeepsTheFontAndFailedSaveDoesNotShare() throws Exception {
        File greeting = new File(dir(FRAMES), "zz_red.jpg");
        jpg(greeting, Color.RED);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TextFrameGreetingD.class)
                .putExtra("imagepathval", greeting.getPath())
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(greeting.getPath(), "tile")));
        TextFrameGreetingD t = Robolectric.buildActivity(TextFrameGreetingD.class, in).setup().get();
        t.textButton.performClick();
        // The typeface chosen before the font list is rendered must be the same instance
        // afterwards.
        Typeface chosen = t.typeface;
        ShadowDialog.getLatestDialog().findViewById(R.id.fonts).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        settle(2);
        assertTrue(((ListView) fonts.findViewById(R.id.dialoglist)).getChildCount() > 0);
        fonts.dismiss();
        assertSame(chosen, t.typeface);

        new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames").mkdirs();
        new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/Text").createNewFile(); // a file where the folder goes
        // Creating the Text folder fails because a file has that name, so the save shows
        // save_failed and starts no activity.
        t.saveButton.performClick();
        settle(2);
        assertEquals(t.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    /** SaveClickListener: without the storage permission save asks first (rationale dialog: not now / continue); granted → share. */
    @Test
    public void saveWithoutPermissionAsksFirst() throws Exception {
        File greeting = new File(dir(FRAMES), "zz_red.jpg");
        jpg(greeting, Color.RED);
        // Both storage permissions are denied before the editor starts.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TextFrameGreetingD.class)
                .putExtra("imagepathval", greeting.getPath())
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(greeting.getPath(), "tile")));
        TextFrameGreetingD t = Robolectric.buildActivity(TextFrameGreetingD.class, in).setup().get();

        // With the rationale flag set, save shows the explaining dialog first.
        shadowOf(t.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        t.saveButton.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.dialogtext)).getText().toString().startsWith("To Save Image"));
        ask.findViewById(R.id.notnow).performClick();
        // "Not now" shows a toast and starts nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot Save photos"));
        assertNull(shadowOf(t).getNextStartedActivity());

        t.saveButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.continue1).performClick();
        // "Continue" requests the permissions with request code 0.
        assertEquals(0, shadowOf(t).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(t).getNextStartedActivity().getAction());
        // -1 is PERMISSION_DENIED and starts nothing, while 0 is PERMISSION_GRANTED and leads to
        // the share screen.
        t.onRequestPermissionsResult(0, new String[2], new int[] {-1, -1});
        assertNull(shadowOf(t).getNextStartedActivity());
        t.onRequestPermissionsResult(0, new String[2], new int[] {0, 0});
        settle(2);
        assertEquals(ShareActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }
}
