/*
 * Robolectric tests at xxhdpi cover name frames: the selection screen, the Grettings editor with
 * its photo mask, sticker and text tools, saving, the frame download screen and the masking rule.
 * Gallery is a content provider that answers media queries with the static PHOTO path, so the
 * editor's ACTION_PICK can be completed. frames advances the main looper in 50 ms steps, and
 * openSelection, maskPhoto and editor chain those steps with receiveResult to move between
 * activities. The saved image is then checked by sampling pixels against the frame, the photo, the
 * sticker and the chosen text colour.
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
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart2.ClipArtView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 9 (name-frame editor) and the name part of job 12 (download screen), plus the mask rule. */
@Config(qualifiers = "xxhdpi")
public class NameFrameTest extends AppTestBase {
    /**
     * Static so the provider instance Robolectric creates can read it; "none" yields no cursor,
     * and null yields a row whose path is null.
     */
    static String PHOTO;

    /** The gallery the editor's ACTION_PICK reads its DATA path from. */
    public static class Gallery extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            if ("none".equals(PHOTO)) return null;
            // One DATA column with one row, which is where the editor reads the picked file's
            // path.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {PHOTO});
            return c;
        }
        /**
         * The remaining provider operations are not reached by these tests and return neutral
         * values.
         */
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Runs the main looper's clock forward so animations end and frames are drawn. */
    static void frames(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each step moves simulated time 50 ms; the real 20 ms sleep gives work on other
            // threads time to run between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static NameFrameSelection openSelection() throws Exception {
        Name_on_Cake_Launch launcher = Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
        launcher.findViewById(R.id.nameoncake).performClick();
        // 40 steps make 2 s of looper time, enough for the button animation before the selection
        // screen starts.
        frames(40);
        NameFrameSelection sel = next(launcher, NameFrameSelection.class);
        settle(60);
        frames(5);
        return sel;
    }

    static TextView badge(NameFrameSelection sel) {
        // The count badge sits inside the action view of the action_settings item, not in the
        // item's title.
        return (TextView) sel.optionsMenu.findItem(R.id.action_settings).getActionView().findViewById(R.id.hotlist_hot);
    }

    static void drag(View v, int dx, int dy) throws Exception {
        // Down at (200,200), one move by (dx,dy), then up at the same place, so the view sees a
        // single displacement.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200 + dx, 200 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
        frames(2);
    }

    /**
     * Each of red, green and blue must differ by less than 40; alpha is ignored. For example,
     * 0xFF0000FF and 0xFF1010F0 are near.
     */
    static boolean near(int c, int d) {
        return Math.abs(Color.red(c) - Color.red(d)) < 40 && Math.abs(Color.green(c) - Color.green(d)) < 40
                && Math.abs(Color.blue(c) - Color.blue(d)) < 40;
    }

    /** Photo → mask screen; OK (or Cancel) there and the result is handed back to the editor. */
    static int maskPhoto(Grettings g, boolean ok) throws Exception {
        g.photoView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(g).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The returned URI is under the media content URI, so the query reaches Gallery and yields
        // PHOTO.
        shadowOf(g).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
        ShadowActivity.IntentForResult req = shadowOf(g).getNextStartedActivityForResult();
        // After the pick the editor starts the mask screen with code 222; picking fails the test
        // unless this happens.
        assertEquals(222, req.requestCode);
        masking_class mask = Robolectric.buildActivity(masking_class.class, req.intent).setup().get();
        ((ViewGroup) mask.findViewById(R.id.shapes)).getChildAt(1).performClick(); // the heart
        mask.findViewById(ok ? R.id.ok_mask : R.id.cancel_mask).performClick();
        frames(30);
        assertTrue(mask.isFinishing());
        // Children are counted before the result, so the return value is the number of views the
        // result added: 0 on Cancel, 1 on OK.
        int children = g.imageLayout.getChildCount();
        shadowOf(g).receiveResult(req.intent, shadowOf(mask).getResultCode(), shadowOf(mask).getResultIntent());
        frames(2);
        return g.imageLayout.getChildCount() - children;
    }

    @Test
    public void nameFrameFromLauncherIsComposedAndSaved() throws Exception {
        // Registering under MediaStore.AUTHORITY routes media content queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        PHOTO = Environment.getExternalStorageDirectory() + "/blue.png";
        Bitmap photo = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(PHOTO));

        NameFrameSelection sel = openSelection();
        // 11 bundled frames appear in the grid and are copied into the cache folder.
        assertEquals(11, sel.frameGrid.getAdapter().getCount());
        assertEquals(11, sel.frameCacheDir.list().length);
        assertEquals("2", badge(sel).getText().toString()); // count_val 2, no frame downloaded yet
        sel.frameGrid.getChildAt(0).findViewById(R.id.ColImgPath).performClick();
        Grettings g = next(sel, Grettings.class);
        frames(40);
        // The editor gets the clicked card's path, index 0 of the selection list.
        assertEquals(sel.framePathList.get(0), g.imagePath);

        assertEquals("Cancel inserts nothing", 0, maskPhoto(g, false));
        assertEquals(1, maskPhoto(g, true));

        g.stickerButton.performClick();
        ShadowActivity.IntentForResult req = shadowOf(g).getNextStartedActivityForResult();
        // The sticker picker is started with code 333, and item 3 is chosen.
        assertEquals(333, req.requestCode);
        Stickers st = Robolectric.buildActivity(Stickers.class, req.intent).setup().get();
        GridView sg = (GridView) ((ViewGroup) st.findViewById(android.R.id.content)).getChildAt(0);
        sg.performItemClick(sg.getChildAt(3), 3, 3);
        shadowOf(g).receiveResult(req.intent, shadowOf(st).getResultCode(), shadowOf(st).getResultIntent());
        frames(2);
        // The last child is the sticker just added; it is dragged 450 px to the right.
        drag(g.imageLayout.getChildAt(g.imageLayout.getChildCount() - 1), 450, 0);

        g.textButton.performClick();
        Dialog td = ShadowDialog.getLatestDialog();
        ((EditText) td.findViewById(R.id.name)).setText("Hi");
        // The preview text follows the edit field as it is typed.
        assertEquals("Hi", ((TextView) td.findViewById(R.id.textpreview)).getText().toString());
        td.findViewById(R.id.fonts).performClick();
        ListView fonts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        fonts.performItemClick(null, 2, 2);
        assertSame(g.selectedTypeface, g.label.getTypeface());
        td.findViewById(R.id.color).performClick();
        frames(3);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour picker's wheel is the view with id 1 in that dialog.
        View wheel = picker.findViewById(1);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2, wheel.getHeight() / 2, 0));
        // hsv[1] is saturation, 0 at the centre, which is why the centre reads as white.
        assertEquals("the wheel's visible centre is white", 0f, ((ColorWheelView) wheel).hsv[1], 0.001f);
        // Touching 40 px in from the right edge picks a colour near cyan; OK stores it in the
        // static defaultColor.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.getWidth() - 40, wheel.getHeight() / 2, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frames(2);
        int textColour = Grettings.defaultColor;
        assertTrue("wheel's right edge is cyan", near(textColour, Color.CYAN));
        td.findViewById(R.id.dialogButtonOK).performClick();
        frames(2);
        drag(g.imageLayout.getChildAt(g.imageLayout.getChildCount() - 1), 0, 450);
        assertEquals(6, g.imageLayout.getChildCount()); // frame, 2 labels, photo, sticker, text

        g.backgroundButton.performClick();
        // The background button fills linear2Layout with 10 thumbnails; index 9, the last, is
        // chosen and its file decoded for comparison.
        assertEquals(10, g.linear2Layout.getChildCount());
        g.linear2Layout.getChildAt(9).performClick();
        Bitmap frame = BitmapFactory.decodeFile((String) g.imagePaths.get(9));
        frames(40);

        g.saveButton.performClick();
        frames(5);
        ShareActivity share = next(g, ShareActivity.class);
        // ShareActivity gets the saved file as a URI string extra, and its folder must be named
        // Name.
        File saved = new File(Uri.parse(share.getIntent().getStringExtra("uripath")).getPath());
        assertEquals("Name", saved.getParentFile().getName());
        Bitmap pic = BitmapFactory.decodeFile(saved.getPath());
        // The saved image has the layout's width, so pixel positions in the layout map one to one
        // onto it.
        assertEquals(g.imageLayout.getWidth(), pic.getWidth());
        int w = pic.getWidth(), h = pic.getHeight();
        // the changed frame shows where nothing lies on it
        assertTrue(near(pic.getPixel(w - 20, h - 20), frame.getPixel(frame.getWidth() - 5, frame.getHeight() - 5)));
        // the masked photo (its sticker box is 48..352): blue in the heart's middle, the frame in a
        // corner of the box, outside the heart
        assertTrue(near(pic.getPixel(200, 200), Color.BLUE));
        // (56,56) lies inside the photo's box 48..352 but outside the heart, so the frame shows
        // there.
        assertTrue(near(pic.getPixel(56, 56), frame.getPixel(5, 5)));
        // the sticker (dragged to 450,0) in its own colour, the text (dragged to 0,450) in the chosen one
        Bitmap sticker = BitmapFactory.decodeResource(g.getResources(), R.mipmap.sticker4);
        // x 620 falls inside the box after the sticker's 450 px drag, 498..802.
        assertTrue(near(pic.getPixel(620, 200), sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2)));
        int textPixels = 0;
        // The text box moved 450 px down, so y runs 498..802 with x still 48..352. Every second
        // pixel is sampled, 152 × 152 = 23 104 points, and more than 100 must match the text
        // colour.
        for (int x = 48; x < 352; x += 2)
            for (int y = 498; y < 802; y += 2)
                if (near(pic.getPixel(x, y), textColour)) textPixels++;
        assertTrue("text pixels: " + textPixels, textPixels > 100);
    }

    @Test
    public void downloadedFramesComeFirstAndEditOpensThePreviewed() throws Exception {
        NameFrameSelection sel = openSelection();
        View action = sel.optionsMenu.findItem(R.id.action_settings).getActionView();
        // A long click shows the item's tooltip toast, whose y offset must lie at or below the
        // view's bottom edge.
        action.performLongClick(); // its tooltip shows below it, not over it
        int[] at = new int[2];
        action.getLocationOnScreen(at);
        assertTrue(ShadowToast.getLatestToast().getYOffset() >= at[1] + action.getHeight());
        action.performClick();
        ShadowActivity.IntentForResult req = shadowOf(sel).getNextStartedActivityForResult();
        // The download screen is started with code 444, which it also returns.
        assertEquals(444, req.requestCode);
        nameframedownloadscreen ds = Robolectric.buildActivity(nameframedownloadscreen.class, req.intent).setup().get();
        settle(40);
        // Two downloadable frames are offered; the card picture's view id equals its position.
        assertEquals(2, ds.gridView.getAdapter().getCount());
        for (int k = 0; k < 2; k++) {
            ds.frameGridAdapter.getView(k, null, ds.gridView).findViewById(k).performClick(); // the card's picture
            // Each card waits up to 100 steps for its download to end.
            for (int i = 0; i < 100 && ds.downloading; i++) frames(1);
            assertFalse(ds.downloading);
        }
        // The local file takes the last segment of the frame URL's path as its name.
        File first = new File(sel.frameCacheDir, new File(Uri.parse(ds.frameUrls.get(0)).getPath()).getName());
        File newest = new File(sel.frameCacheDir, new File(Uri.parse(ds.frameUrls.get(1)).getPath()).getName());
        // 1529 bytes is the full size of the served file, so it was not cut short.
        assertEquals(1529, newest.length()); // the server's file, whole
        ds.frameGridAdapter.getView(0, null, ds.gridView).findViewById(0).performClick(); // installed: preview
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        assertEquals(444, shadowOf(ds).getResultCode());
        shadowOf(sel).receiveResult(req.intent, 444, shadowOf(ds).getResultIntent());
        frames(5);
        // 11 bundled frames plus the 2 downloaded make 13, with the newest download listed first.
        assertEquals(13, sel.framePathList.size());
        assertEquals(newest.getPath(), sel.framePathList.get(0));
        // Edit opens the previewed frame, the first download, rather than the first in the list.
        assertEquals(first.getPath(), next(sel, Grettings.class).imagePath);
    }

    /** The editor opened on a plain white frame file. */
    static Grettings editor() throws Exception {
        File frame = new File(Environment.getExternalStorageDirectory(), "frame.png");
        Bitmap b = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        b.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(frame));
        // The editor reads the frame path from the "imagepathval" extra.
        Grettings g = Robolectric.buildActivity(Grettings.class, new Intent().putExtra("imagepathval", frame.getPath())).setup().get();
        frames(5);
        return g;
    }

    @Test
    public void failedPickOrSaveLeavesTheEditorAsItIs() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Grettings g = editor();
        // "none" means no cursor and null means a cursor with no path; neither may start the mask
        // screen.
        for (String photo : new String[] {"none", null}) { // no cursor; no path in it
            PHOTO = photo;
            g.photoView.performClick();
            shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
            assertNull(shadowOf(g).getNextStartedActivityForResult());
        }
        // a file where the Name folder should be: the image cannot be written
        new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames").mkdirs();
        // A plain file named Name stands where the save folder must go, so the image cannot be
        // written there.
        new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/Name").createNewFile();
        // Clearing earlier intents leaves only what the save might start.
        shadowOf(g).clearNextStartedActivities();
        g.saveButton.performClick();
        assertNull(shadowOf(g).getNextStartedActivity());
        assertEquals("Could not save the image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachOverlayIsTintedAndScaledByItself() throws Exception {
        Grettings g = editor();
        // Calling onActivityResult directly with code 333 adds stickers 0 and 1 as the last two
        // children.
        g.onActivityResult(333, Activity.RESULT_OK, new Intent().putExtra("position", 0));
        g.onActivityResult(333, Activity.RESULT_OK, new Intent().putExtra("position", 1));
        frames(2);
        int n = g.imageLayout.getChildCount();
        ClipArtView first = (ClipArtView) g.imageLayout.getChildAt(n - 2), second = (ClipArtView) g.imageLayout.getChildAt(n - 1);
        first.setColor(Color.RED);
        // The clip art's tag keeps its tint, so tinting the first leaves the second's tag at 0.
        assertEquals(Color.RED, first.findViewById(R.id.clipart).getTag());
        assertEquals(0, second.findViewById(R.id.clipart).getTag());
        // turned a quarter, a 100 px drag to the left is along its height: 400 + 2 x 100
        second.setRotation(90);
        View handle = second.findViewById(R.id.sacle);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 400, 500, 0));
        assertEquals(600, second.getLayoutParams().height);
    }

    @Test
    public void failedDownloadFreesTheCard() throws Exception {
        // The frames folder exists but is empty, and the extra passes an empty list, so every
        // server frame is offered.
        new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/nameframes/data/.frames").mkdirs();
        nameframedownloadscreen ds = Robolectric.buildActivity(nameframedownloadscreen.class,
                new Intent().putStringArrayListExtra("icpathsmain", new ArrayList<String>())).setup().get();
        settle(40);
        // With the server stopped, the download fails and must free the card for a retry.
        FileServer.stop(); // the connection is lost
        ds.frameGridAdapter.getView(0, null, ds.gridView).findViewById(0).performClick();
        for (int i = 0; i < 100 && ds.downloading; i++) frames(1);
        assertFalse(ds.downloading);
        // After the failure the card's status goes back to "Install".
        assertEquals("Install", ((TextView) ds.frameGridAdapter.getView(0, null, ds.gridView).findViewById(R.id.downloadstatus)).getText().toString());
        FileServer.start(0);
        ds.frameGridAdapter.getView(0, null, ds.gridView).findViewById(0).performClick();
        for (int i = 0; i < 100 && ds.downloading; i++) frames(1);
        // Once the server runs again, the same card installs.
        assertTrue(ds.installedFlags.get(0));
    }

    @Test
    public void downloadListLeavesOutInstalledFrames() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/nameframes/data/.frames");
        dir.mkdirs();
        // A file already matching one server frame name counts as installed.
        new File(dir, "ga_7_ab_4o8_bc_0_cd_0_de_1o58_ef_2o9_fg_0_gh_0_hi_0_ij_0_jk_ff0000_k11.jpg").createNewFile();
        nameframedownloadscreen ds = Robolectric.buildActivity(nameframedownloadscreen.class,
                new Intent().putStringArrayListExtra("icpathsmain", new ArrayList<String>())).setup().get();
        settle(40);
        // Only the frame not yet installed is listed, with its own frame and icon URLs.
        assertEquals(1, ds.gridView.getAdapter().getCount());
        assertTrue(ds.frameUrls.get(0).endsWith("_k12.jpg"));
        assertTrue(ds.iconUrls.get(0).endsWith("/zname02.jpg"));
        ds.onBackPressed();
        // Going back also returns code 444, so the selection screen reloads its list.
        assertEquals(444, shadowOf(ds).getResultCode());
    }

    /** createMaskedBitmap keeps the photo where each of the 15 masks is opaque and nothing elsewhere. */
    @Test
    public void maskKeepsOnlyTheShape() throws Exception {
        // The masking screen masks the static selectedBitmap, a blue 1200 × 1200 image here.
        Grettings.selectedBitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Grettings.selectedBitmap.eraseColor(Color.BLUE);
        masking_class mask = Robolectric.buildActivity(masking_class.class).setup().get();
        ViewGroup shapes = (ViewGroup) mask.findViewById(R.id.shapes);
        assertEquals(15, shapes.getChildCount());
        for (int i = 0; i < 15; i++) {
            shapes.getChildAt(i).performClick();
            Bitmap out = mask.createMaskedBitmap();
            // maskIds[i] is the drawable behind shape child i; the output is sampled at the mask's
            // own coordinates.
            Bitmap m = BitmapFactory.decodeResource(mask.getResources(), mask.maskIds[i]);
            int inside = 0, outside = 0;
            // Every 9th pixel is sampled; fully transparent mask pixels must be transparent in the
            // output, fully opaque ones exactly blue, and partly transparent edges are skipped.
            for (int x = 0; x < m.getWidth(); x += 9)
                for (int y = 0; y < m.getHeight(); y += 9) {
                    int a = Color.alpha(m.getPixel(x, y));
                    if (a == 0) { outside++; assertEquals("shape " + i, 0, Color.alpha(out.getPixel(x, y))); }
                    if (a == 255) { inside++; assertEquals("shape " + i, Color.BLUE, out.getPixel(x, y)); }
                }
            // At least 50 samples on each side make sure each shape really has both regions.
            assertTrue(inside > 50 && outside > 50);
        }
    }
}
