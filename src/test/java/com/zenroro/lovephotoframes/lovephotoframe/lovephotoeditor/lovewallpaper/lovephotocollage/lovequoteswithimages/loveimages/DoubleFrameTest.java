/*
 * Drives the two-photo collage flow under Robolectric: the frame selection grid reached from the
 * launcher, photo picking through a fake media provider, editing and saving in the collage editor,
 * and installing extra frames from the download screen. Static helpers prepare inputs and drive
 * the UI. They write solid PNG photos to external storage, locate grid tiles by icon path, build
 * multi-pointer touch events and pass activity results back to the caller. The static gallery
 * array is shared by photo() and the Gallery provider, so a photo must be written before its
 * content URI is queried. Assertions sample pixels of the saved JPEG and of mask bitmaps with
 * colour or alpha tolerances.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 8 (double frame) and the double-frame part of job 12 (download screen, badge). */
public class DoubleFrameTest extends AppTestBase {
    /**
     * Frames data folder under external storage; the .ic, .bgs, .frames, .svgframe and .svgframe2
     * subfolders each hold one file per frame name, such as .ic/frame01.jpg.
     */
    static final String D = "/LoveRomanticPhotoFrames/doubleframes/data/";
    /**
     * Indexed by the last segment of a media URI; the tests fill slots 1 and 2, and slot 0 stays
     * null.
     */
    static String[] gallery = new String[3];

    /** The gallery: content://media/external/images/media/N has _data = gallery[N]. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{gallery[Integer.parseInt(u.getLastPathSegment())]});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * File(parent, child) joins the two, so D's leading slash still resolves under the storage
     * root.
     */
    static File ext(String path) { return new File(Environment.getExternalStorageDirectory(), path); }

    /** A tall solid photo, so once fitted to the screen width it covers the whole collage. */
    static void photo(int n, int color) throws Exception {
        // 20 x 200 px: scaling to any width W makes the height 10 W, which is tall enough to cover
        // the collage.
        Bitmap b = Bitmap.createBitmap(20, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = ext("DCIM/p" + n + ".png");
        f.getParentFile().mkdirs();
        // PNG is lossless, so the colour checks on the saved collage see the exact erase colour;
        // the path is recorded only after the file is written.
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        gallery[n] = f.getPath();
    }

    static DoubleFrameSelection openSelection() {
        Name_on_Cake_Launch launcher = Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
        launcher.findViewById(R.id.onlytext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        DoubleFrameSelection sel = next(launcher, DoubleFrameSelection.class);
        // Polls up to 100 times until the grid adapter exists, then settles further so the tiles
        // are built.
        for (int i = 0; i < 100 && sel.gridAdapter == null; i++) settle(2);
        settle(10);
        return sel;
    }

    static View tile(DoubleFrameSelection sel, String name) {
        GridView grid = sel.findViewById(R.id.oneframe);
        // A null name selects the last tile, which openDownloads uses. An icon path missing from
        // iconPaths gives indexOf -1, and getView then fails.
        int i = name == null ? grid.getAdapter().getCount() - 1 : sel.iconPaths.indexOf(ext(D + ".ic/" + name + ".jpg").getPath());
        // Inflates a fresh tile view from the adapter, so its click listener is the adapter's own.
        return grid.getAdapter().getView(i, null, grid).findViewById(R.id.ColImgPath);
    }

    static String badge(DoubleFrameSelection sel) {
        settle(10);
        // The badge is the counter TextView inside the settings item's action view; settle first
        // so a recount can finish.
        return ((TextView) sel.optionsMenu.findItem(R.id.action_settings).getActionView().findViewById(R.id.hotlist_hot)).getText().toString();
    }

    /** The slot's button, then the gallery returns photo n. */
    static void pick(Shapescollageactivity sh, int button, int n, int color) throws Exception {
        photo(n, color);
        sh.findViewById(button).performClick();
        IntentForResult req = shadowOf(sh).getNextStartedActivityForResult();
        // The editor must request photo n with request code n, so user1 is paired with 1 and user2
        // with 2.
        assertEquals(n, req.requestCode);
        // The returned data URI points at row n of the Gallery provider registered under authority
        // "media".
        shadowOf(sh).receiveResult(req.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/" + n)));
    }

    /**
     * xy holds x,y pairs, one per pointer, with ids 0..n-1; for example four floats give a
     * two-pointer event.
     */
    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Builds the event with pointer count n, metaState 0, buttonState 0, precision 1 on both
        // axes, and deviceId, edgeFlags, source and flags all 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static doubleframedownloadscreen openDownloads(DoubleFrameSelection sel) {
        tile(sel, null).performClick();
        // extras cross the process boundary as a copy, as on a device
        Parcel parcel = Parcel.obtain();
        shadowOf(sel).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        assertEquals(doubleframedownloadscreen.class.getName(), intent.getComponent().getClassName());
        doubleframedownloadscreen dl = Robolectric.buildActivity(doubleframedownloadscreen.class, intent).setup().get();
        // Waits up to 100 settles for the download list adapter.
        for (int i = 0; i < 100 && dl.adapter == null; i++) settle(2);
        return dl;
    }

    /** Presses the card's install button and waits for the five files. */
    static ViewGroup install(doubleframedownloadscreen dl, int position) {
        GridView grid = dl.findViewById(R.id.downloadframesgrid);
        ViewGroup card = (ViewGroup) dl.adapter.getView(position, null, grid);
        ((ViewGroup) card.getChildAt(1)).getChildAt(3).performClick();
        // Polls until the screen clears its downloading flag, up to 200 settles, whether the
        // install succeeds or fails.
        for (int i = 0; i < 200 && dl.downloading; i++) settle(1);
        assertFalse(dl.downloading);
        // Rebuilds the card so the caller sees its state after the download.
        return (ViewGroup) dl.adapter.getView(position, null, grid);
    }

    static void back(DoubleFrameSelection sel, doubleframedownloadscreen dl) {
        // The download screen must have set result code 444; that result is delivered to the
        // selection screen as if it had returned.
        assertEquals(444, shadowOf(dl).getResultCode());
        shadowOf(sel).receiveResult(dl.getIntent(), 444, shadowOf(dl).getResultIntent());
        settle(10);
    }

    /**
     * Samples by fraction; for example fx .25 on a 400 px wide bitmap reads x 100.
     */
    static int alpha(Bitmap b, float fx, float fy) {
        return Color.alpha(b.getPixel((int) (fx * b.getWidth()), (int) (fy * b.getHeight())));
    }

    static Bitmap shown(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    /**
     * Compares each RGB channel within tol, inclusive; alpha is ignored.
     */
    static boolean near(int c, int expected, int tol) {
        return Math.abs(Color.red(c) - Color.red(expected)) <= tol && Math.abs(Color.green(c) - Color.green(expected)) <= tol
                && Math.abs(Color.blue(c) - Color.blue(expected)) <= tol;
    }

    @Test
    public void launcherDoubleButtonToEditorSaveAndShare() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "media");
        DoubleFrameSelection sel = openSelection();
        // Eleven tiles and a badge of "2", which matches the two entries the download list shows
        // in the next test.
        assertEquals(11, sel.gridAdapter.getCount());
        assertEquals("2", badge(sel));
        tile(sel, "frame02").performClick();
        Shapescollageactivity sh = next(sel, Shapescollageactivity.class);
        pick(sh, R.id.user1, 1, Color.BLUE);
        pick(sh, R.id.user2, 2, Color.GREEN);
        // another frame from the strip keeps both photos
        sh.findViewById(R.id.chanebgs).performClick();
        assertEquals(View.VISIBLE, sh.findViewById(R.id.horiz2).getVisibility());
        // Thumbnail views carry their index in thumbPaths as their view id.
        sh.thumbContainer.findViewById(sh.thumbPaths.indexOf(ext(D + ".ic/frame01.jpg").getPath())).performClick();
        settle(1);
        ViewGroup canvas = sh.findViewById(R.id.linny);
        int w = canvas.getWidth(), h = canvas.getHeight();
        // drag photo 1 right by 60 px: the left strip of opening 1 is left empty
        touch(canvas, MotionEvent.ACTION_DOWN, w * 0.3f, h * 0.5f);
        touch(canvas, MotionEvent.ACTION_MOVE, w * 0.3f + 60, h * 0.5f);
        touch(canvas, MotionEvent.ACTION_UP, w * 0.3f + 60, h * 0.5f);
        // a heart sticker, dragged from the middle onto opening 2
        sh.findViewById(R.id.stickers).performClick();
        GridView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.grid_view);
        stickers.getAdapter().getView(0, null, stickers).performClick();
        settle(1);
        touch(canvas, MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        touch(canvas, MotionEvent.ACTION_MOVE, w / 2f + 75, h / 2f + 70);
        touch(canvas, MotionEvent.ACTION_UP, w / 2f + 75, h / 2f + 70);
        // text with the third font and a colour from the wheel
        sh.findViewById(R.id.texts).performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.name)).setText("Hi");
        text.findViewById(R.id.fonts).performClick();
        // Position 2 picks the third font.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist)).performItemClick(2);
        assertNotNull(sh.fontTypeface);
        text.findViewById(R.id.color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        settle(1);
        // The colour wheel is found by view id 1.
        View wheel = picker.findViewById(1);
        // A tap 20 px inside the right edge at mid height; the text colour is then expected near
        // cyan.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 20, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 20, wheel.getHeight() / 2f);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        int textColor = Shapescollageactivity.textColor;
        assertTrue(near(textColor, Color.CYAN, 40));
        text.findViewById(R.id.dialogButtonOK).performClick();
        settle(1);
        sh.findViewById(R.id.save).performClick();
        settle(4);
        ShareActivity share = next(sh, ShareActivity.class);
        // The share screen receives the saved file as a URI string in the "uripath" extra.
        File saved = new File(Uri.parse(share.getIntent().getStringExtra("uripath")).getPath());
        assertEquals(ext("LoveRomanticPhotoFrames/Dual"), saved.getParentFile());
        Bitmap jpg = BitmapFactory.decodeFile(saved.getPath());
        int x = jpg.getWidth(), y = jpg.getHeight();
        // Inside opening 1 the blue photo still shows, while 10% across, mid height, the photo no
        // longer reaches after the 60 px drag.
        assertTrue(near(jpg.getPixel(x * 30 / 100, y * 75 / 100), Color.BLUE, 30));
        assertFalse(near(jpg.getPixel(x * 10 / 100, y / 2), Color.BLUE, 100));
        assertTrue(near(jpg.getPixel(x * 73 / 100, y * 30 / 100), Color.GREEN, 30));
        // The heart sticker was dragged 75 px right and 70 px down from the centre; its expected
        // colour is checked at this spot.
        assertTrue(near(jpg.getPixel(x * 734 / 1000, y * 74 / 100), 0xffe53935, 50));
        Bitmap bg = BitmapFactory.decodeFile(ext(D + ".bgs/frame01.jpg").getPath());
        // Outside the openings the saved image shows frame01's background.
        assertTrue(near(jpg.getPixel(x * 27 / 100, y * 94 / 100), bg.getPixel(86, 300), 20));
        Bitmap frame = BitmapFactory.decodeFile(ext(D + ".frames/frame01.png").getPath());
        // The left edge shows the frame01 PNG overlay.
        assertTrue(near(jpg.getPixel(3, y / 2), frame.getPixel(3, 160), 30));
        int textPixels = 0;
        // i walks the pixels row by row: x is i % width and y is i / width.
        for (int i = 0; i < x * y; i++) if (near(jpg.getPixel(i % x, i / x), textColor, 40)) textPixels++;
        assertTrue(textPixels > 300);
    }

    @Test
    public void downloadNewFramesShowsThemFirstAndEditOpensOne() {
        DoubleFrameSelection sel = openSelection();
        doubleframedownloadscreen dl = openDownloads(sel);
        // Two frames are offered for download.
        assertEquals(2, dl.adapter.getCount());
        install(dl, 0);
        // Each installed frame needs five non-empty files: the overlay, the icon, the two SVG
        // masks and the background.
        for (String dir : new String[]{".frames/zdouble01.png", ".ic/zdouble01.jpg", ".svgframe/zdouble01.svg", ".svgframe2/zdouble01.svg", ".bgs/zdouble01.jpg"})
            assertTrue(dir, ext(D + dir).length() > 0);
        dl.onBackPressed();
        back(sel, dl);
        // A newly installed frame is listed first, the grid grows to 12, and the badge drops to
        // "1".
        assertEquals(ext(D + ".ic/zdouble01.jpg").getPath(), sel.iconPaths.get(0));
        assertEquals(12, sel.gridAdapter.getCount());
        assertEquals("1", badge(sel));
        // the list leaves out the installed frame
        dl = openDownloads(sel);
        assertEquals(1, dl.adapter.getCount());
        ViewGroup card = install(dl, 0);
        // The card's first child opens a preview dialog, and its Edit button returns to the
        // selection screen.
        card.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        back(sel, dl);
        assertEquals(ext(D + ".ic/zdouble02.jpg").getPath(), sel.iconPaths.get(0));
        // With nothing left to download the badge shows "!", and the selection opens the editor on
        // the previewed frame.
        assertEquals("!", badge(sel));
        Shapescollageactivity sh = next(sel, Shapescollageactivity.class);
        assertEquals(ext(D + ".ic/zdouble02.jpg").getPath(), sh.getIntent().getStringExtra("icpathvalll"));
        // the 240 px SVG openings are stretched over the whole collage
        assertEquals(255, alpha(sh.frame1Bitmap, .25f, .5f));
        assertEquals(0, alpha(sh.frame1Bitmap, .9f, .5f));
        assertEquals(255, alpha(sh.frame2Bitmap, .9f, .5f));
    }

    @Test
    public void svgOpeningsMaskPhotosAndPickTheTouchedSlot() {
        // Opens the selection screen directly, without the launcher.
        DoubleFrameSelection sel = Robolectric.buildActivity(DoubleFrameSelection.class).setup().get();
        for (int i = 0; i < 100 && sel.gridAdapter == null; i++) settle(2);
        tile(sel, "frame01").performClick();
        Shapescollageactivity sh = next(sel, Shapescollageactivity.class);
        settle(1);
        // frame01: slot 1 is a rectangle on the left, slot 2 an ellipse on the right
        Bitmap one = shown(sh.dummyButton1), two = shown(sh.dummyButton2), back = shown(sh.backImage);
        // The photo masks are opaque only inside their own opening, while the back image is opaque
        // only between the two openings.
        assertEquals(255, alpha(one, .27f, .5f));
        assertEquals(0, alpha(one, .73f, .5f));
        assertEquals(0, alpha(one, .5f, .5f));
        assertEquals(0, alpha(two, .27f, .5f));
        assertEquals(255, alpha(two, .73f, .5f));
        assertEquals(0, alpha(back, .27f, .5f));
        assertEquals(0, alpha(back, .73f, .5f));
        assertEquals(255, alpha(back, .5f, .5f));
        ViewGroup canvas = sh.findViewById(R.id.linny);
        int w = canvas.getWidth(), h = canvas.getHeight();
        touch(canvas, MotionEvent.ACTION_DOWN, w * .5f, h * .5f);
        // VISIBLE is 0 and INVISIBLE 4, so this OR equals 4 only when neither layout is GONE and
        // at least one is INVISIBLE; a touch between the openings does not show both.
        assertEquals(View.INVISIBLE, sh.layout1.getVisibility() | sh.layout2.getVisibility());
        touch(canvas, MotionEvent.ACTION_UP, w * .5f, h * .5f);
        // a pinch in the ellipse zooms photo 2 only
        touch(canvas, MotionEvent.ACTION_DOWN, w * .73f, h * .5f);
        assertEquals(View.VISIBLE, sh.layout2.getVisibility());
        assertEquals(View.INVISIBLE, sh.layout1.getVisibility());
        // The second pointer's index 1 is packed into the action bits, which makes this a
        // pointer-down for pointer 1, 20 px right of the first.
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), w * .73f, h * .5f, w * .73f + 20, h * .5f);
        touch(canvas, MotionEvent.ACTION_MOVE, w * .73f, h * .5f, w * .73f + 40, h * .5f);
        // The pointer gap grows from 20 to 40 px, so the matrix scale, read as mapRadius(1), must
        // be 2.
        assertEquals(2f, sh.imageView2.getImageMatrix().mapRadius(1f), 0.01f);
        touch(canvas, MotionEvent.ACTION_UP, w * .73f, h * .5f);
        assertEquals(View.INVISIBLE, sh.layout2.getVisibility());
        assertEquals(1f, sh.imageView1.getImageMatrix().mapRadius(1f), 0.01f);
    }

    @Test
    public void failedDownloadLeavesTheFrameInstallable() throws Exception {
        doubleframedownloadscreen dl = openDownloads(openSelection());
        // With the server stopped the install must fail. The finally block restarts it so the
        // retry and later tests have a server.
        FileServer.stop();
        try {
            ViewGroup card = install(dl, 0);
            // A failed download leaves the card showing "Install".
            assertEquals("Install", ((TextView) card.findViewById(R.id.downloadstatus)).getText().toString());
        } finally {
            FileServer.start(0);
        }
        install(dl, 0);
        assertTrue(ext(D + ".svgframe2/zdouble01.svg").length() > 0);
    }

    @Test
    public void missingFrameSvgIsReported() {
        DoubleFrameSelection sel = Robolectric.buildActivity(DoubleFrameSelection.class).setup().get();
        for (int i = 0; i < 100 && sel.gridAdapter == null; i++) settle(2);
        String ic = ext(D + ".ic/frame02.jpg").getPath();
        // frame02 loses its second SVG mask, so opening it must fail.
        assertTrue(ext(D + ".svgframe2/frame02.svg").delete());
        tile(sel, "frame01").performClick();
        Shapescollageactivity sh = next(sel, Shapescollageactivity.class);
        Bitmap mask = sh.frame1Bitmap;
        // from the editor's strip: the editor keeps frame01
        sh.thumbContainer.findViewById(sh.thumbPaths.indexOf(ic)).performClick();
        assertEquals("Could not open this frame", ShadowToast.getTextOfLatestToast());
        // The editor keeps the same mask bitmap instance after the failed switch.
        assertSame(mask, sh.frame1Bitmap);
        // from the selection grid: the editor closes
        Intent intent = new Intent(sh.getIntent()).putExtra("icpathvalll", ic);
        assertTrue(Robolectric.buildActivity(Shapescollageactivity.class, intent).setup().get().isFinishing());
    }
}
