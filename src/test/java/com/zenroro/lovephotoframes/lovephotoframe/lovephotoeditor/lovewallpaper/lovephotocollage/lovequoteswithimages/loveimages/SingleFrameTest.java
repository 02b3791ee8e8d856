/*
 * Robolectric tests for choosing a single frame, editing a photo in it, saving the result and
 * downloading further frames. A nested ContentProvider answers the photo pick's MediaStore query
 * with a file path, and picks are delivered through receiveResult on the activity that started
 * them. Editor gestures are synthesized as multi-pointer MotionEvents sent straight to views, and
 * the saved JPEG is checked pixel by pixel. Download tests depend on stubserver.FileServer and on
 * files placed under the frames folder. until polls with settle, because lists and counts fill in
 * asynchronously. Static fields such as Gallery.path, SingleFrameSelection.selectedImage and
 * PhotoCakeFrameGreetingD.textColor carry state between the test and the activities.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import java.io.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.clipart.ClipartView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import stubserver.FileServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10 and 12 (single frame): SingleFrameSelection, PhotoCakeFrameGreetingD, singleframedownloadscreen. */
public class SingleFrameTest extends AppTestBase {
    /**
     * The path begins with a slash because it is appended to the external storage directory's
     * string form.
     */
    static final String FRAMES = "/LoveRomanticPhotoFrames/singleframes/data/.frames/";
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The gallery: answers the pick's MediaStore DATA query with the test photo's path (no row when null). */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees what photo() set; null makes
         * query return an empty cursor.
         */
        static String path;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The cursor takes the caller's projection as its columns, and the single value added
            // fills a one-column projection such as DATA.
            MatrixCursor c = new MatrixCursor(p);
            if (path != null) c.addRow(new Object[] {path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Saves a solid 200x200 photo and returns the gallery's answer to a pick. */
    static Intent photo(int color) throws Exception {
        // The photo is written as a lossless PNG, so its colour reaches the editor unchanged.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (OutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        Gallery.path = f.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        return new Intent().setData(Uri.parse("content://media/external/images/media/1"));
    }

    static void until(String what, BooleanSupplier done) {
        // Runs at most 300 single settle rounds, stopping as soon as the condition holds, then
        // fails with the given message if it still does not.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) settle(1);
        assertTrue(what, done.getAsBoolean());
    }

    static SingleFrameSelection selection() {
        SingleFrameSelection s = Robolectric.buildActivity(SingleFrameSelection.class).setup().get();
        // frameAdapter stays null until the frame list has been built.
        until("frames listed", () -> s.frameAdapter != null);
        return s;
    }

    static void tap(SingleFrameSelection s, int position) {
        // Builds a fresh row through getView with no convert view and clicks its ColImgPath child,
        // so no laid-out grid child is needed.
        s.frameAdapter.getView(position, null, s.frameGrid).findViewById(R.id.ColImgPath).performClick();
    }

    static void pick(Activity a, Intent photo) {
        Intent req = pickRequest(a);
        assertNotNull("no photo pick", req);
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, photo);
    }

    /** The gallery pick (request 1) started since the last look, or null. */
    static Intent pickRequest(Activity a) {
        Intent found = null;
        // Drains every pending start-for-result and keeps the last ACTION_PICK with request code
        // 1; since the queue is emptied, a later call only sees newer starts.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (Intent.ACTION_PICK.equals(r.intent.getAction()) && r.requestCode == 1) found = r.intent;
        return found;
    }

    static String badge(SingleFrameSelection s) {
        // The badge is the hotlist_hot text inside the action_settings item's action view.
        return ((TextView) s.optionsMenu.findItem(R.id.action_settings).getActionView().findViewById(R.id.hotlist_hot)).getText().toString();
    }

    /**
     * xy holds x,y pairs, and each pair becomes one pointer with ids 0..n-1; coordinates are in
     * the view's own space because the event goes straight to the view.
     */
    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (pp[i] = new MotionEvent.PointerProperties()).id = i;
            (pc[i] = new MotionEvent.PointerCoords()).x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Both times are 0, precisions are 1 and every other field is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void drag(View v, float x, float y, float dx, float dy) {
        // One down, a single move by (dx, dy), then up at the moved point.
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    static boolean near(int a, int b) {
        // Compares the blue, green and red bytes (shifts 0, 8, 16), each within 39, and skips
        // alpha; unlike a summed rule, one channel off by 40 fails.
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((a >> shift & 255) - (b >> shift & 255)) >= 40) return false;
        return true;
    }

    static void assertColor(String what, int expected, int actual) {
        assertTrue(what + ": " + Integer.toHexString(actual), near(expected, actual));
    }

    /** Job 10: launcher → SINGLE → frame tile → photo → move, text (font, colour), sticker, change frame → saved JPEG → share. */
    @Test
    @Config(qualifiers = "w600dp-h1000dp")
    public void singleFrameFromLauncherToShare() throws Exception {
        Intent photo = photo(Color.BLUE);
        // A blue photo makes the picture's pixel in the frame opening easy to find in the saved
        // JPEG.
        Name_on_Cake_Launch launcher = Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
        launcher.findViewById(R.id.photocake).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SingleFrameSelection s = next(launcher, SingleFrameSelection.class);
        until("frames listed", () -> s.frameAdapter != null);
        // Eleven entries, the last being the tile that leads to the download screen.
        assertEquals(11, s.frameGrid.getAdapter().getCount());
        assertTrue(((String) s.framePathList.get(10)).endsWith("a_downloadmorecakesic.png"));

        tap(s, 0);
        pick(s, photo);
        PhotoCakeFrameGreetingD p = next(s, PhotoCakeFrameGreetingD.class);
        assertEquals(s.framePathList.get(0), p.getIntent().getStringExtra("photocake_imagepathval_n"));
        // The help dialog must be dismissed before the editor's buttons are used.
        p.helpDialog.findViewById(R.id.checkBox_Ok).performClick();
        settle(2);

        // another frame from the strip first: the strip takes room from the picture for good
        p.backgroundButton.performClick();
        // The strip holds one child fewer than framePathList; child 1 switches to the second
        // frame, which the border check below confirms.
        assertEquals(s.framePathList.size() - 1, p.bottomLayout.getChildCount());
        p.bottomLayout.getChildAt(1).performClick();
        settle(2);

        // touches on the picture move the photo to the lower middle of the frame opening
        int w = p.captureLayout.getWidth(), h = p.captureLayout.getHeight();
        // Moves the photo by (w/2-100, 0.72h-100), so the point at (100,100) ends at (w/2, 0.72h),
        // where the blue pixel is checked later.
        drag(p.captureLayout, 100, 100, w / 2f - 100, h * 0.72f - 100);

        // text: font, colour (the picker's brightness slider), OK
        p.textButton.performClick();
        Dialog text = ShadowDialog.getLatestDialog();
        text.findViewById(R.id.fonts).performClick();
        ListView fonts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialoglist);
        // Font row 4 must set a typeface.
        fonts.performItemClick(fonts.getAdapter().getView(4, null, fonts), 4, 0);
        assertNotNull(p.selectedTypeface);
        text.findViewById(R.id.color).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        settle(2);
        View slider = ((ColorPickerDialog) picker).slider;
        // Touching the slider's middle near its top edge sets a colour, which the editor then
        // keeps in the static textColor.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, 5);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        int textColor = PhotoCakeFrameGreetingD.textColor;
        assertEquals(textColor, p.previewText.getCurrentTextColor());
        p.nameEdit.setText("Hello");
        text.findViewById(R.id.dialogButtonOK).performClick();

        p.stickerButton.performClick();
        // Adding the first sticker leaves saveLayout with two children.
        p.gridView.performItemClick(p.gridView.getAdapter().getView(0, null, p.gridView), 0, 0);
        assertEquals(2, p.saveLayout.getChildCount());
        settle(2);

        p.saveButton.performClick();
        ShareActivity share = next(p, ShareActivity.class);
        // uripath carries a URI string, and getPath turns it into the saved file's path.
        File saved = new File(Uri.parse(share.getIntent().getStringExtra("uripath")).getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/Single"), saved.getParentFile());
        Bitmap jpg = BitmapFactory.decodeFile(saved.getPath());
        // The JPEG must match the capture layout's size.
        assertEquals(w, jpg.getWidth());
        assertEquals(h, jpg.getHeight());
        // The two frames' corner pixels must differ, otherwise the border check could not tell
        // which frame was saved.
        int frame = BitmapFactory.decodeFile((String) s.framePathList.get(1)).getPixel(3, 3);
        int first = BitmapFactory.decodeFile((String) s.framePathList.get(0)).getPixel(3, 3);
        assertFalse(near(frame, first));
        assertColor("frame border", frame, jpg.getPixel(w - 4, h - 4));
        assertColor("photo in the opening", Color.BLUE, jpg.getPixel(w / 2, (int) (h * 0.72f)));
        // Pixel (48,48) of sticker1 gives the sticker's colour, expected at (200,200) in the saved
        // image.
        int heart = BitmapFactory.decodeResource(p.getResources(), R.mipmap.sticker1).getPixel(48, 48);
        assertColor("sticker", heart, jpg.getPixel(200, 200));
        // Counts pixels in the top-left 400x400 that are near the text colour but not near the
        // sticker colour; over 100 shows the text was drawn.
        int textPixels = 0;
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 400; x++)
                if (near(textColor, jpg.getPixel(x, y)) && !near(heart, jpg.getPixel(x, y))) textPixels++;
        assertTrue("text pixels " + textPixels, textPixels > 100);
    }

    /** Job 12 (single): last tile → download list → download with progress → Edit → editor; back returns 444, shown first. */
    @Test
    public void downloadFrameThenEditAndReturn() throws Exception {
        // A red photo for the editor reached after the download.
        Intent photo = photo(Color.RED);
        SingleFrameSelection s = selection();
        tap(s, s.framePathList.size() - 1);
        singleframedownloadscreen d = next(s, singleframedownloadscreen.class);
        until("list loaded", () -> d.frameAdapter != null);
        assertEquals(2, d.framesListView.getAdapter().getCount());

        // a frame the server lacks: the failed download leaves the row installable and the screen free
        String url = (String) d.frameUrls.get(0);
        // Renaming the file in the URL makes the server miss it; the row's image view has id 0.
        d.frameUrls.set(0, url.replace("zsingle01", "gone"));
        d.frameAdapter.getView(0, null, d.framesListView).findViewById(0).performClick();
        until("download failed", () -> !d.downloadInProgress);
        // After the failure the row's flag is false and its status reads Install again; the real
        // URL is restored for the next attempt.
        assertFalse((Boolean) d.downloadingFlags.get(0));
        assertEquals("Install", ((TextView) d.frameAdapter.getView(0, null, d.framesListView).findViewById(R.id.downloadstatus)).getText().toString());
        d.frameUrls.set(0, url);

        // The same row view is kept so its progress bar and OK button can be read after the
        // download.
        View row = d.frameAdapter.getView(0, null, d.framesListView);
        View image = row.findViewById(0);
        image.performClick();
        assertTrue(d.downloadInProgress);
        until("downloaded", () -> !d.downloadInProgress);
        assertEquals(100, ((android.widget.ProgressBar) row.findViewById(R.id.downloadprogressbar)).getProgress());
        File frame = new File(Environment.getExternalStorageDirectory() + FRAMES + "zsingle01.png");
        assertNotNull(BitmapFactory.decodeFile(frame.getPath()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btnok).getVisibility());

        // Tapping the downloaded frame again opens a dialog whose Edit entry leads to the photo
        // pick.
        image.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.edit).performClick();
        pick(d, photo);
        PhotoCakeFrameGreetingD p = next(d, PhotoCakeFrameGreetingD.class);
        assertEquals(frame.getPath(), p.getIntent().getStringExtra("photocake_imagepathval_n"));
        assertNotNull(p.frameBitmap);

        // Back sets result 444, and the test passes that result to the selection screen itself.
        d.onBackPressed();
        assertEquals(444, shadowOf(d).getResultCode());
        shadowOf(s).receiveResult(d.getIntent(), 444, shadowOf(d).getResultIntent());
        settle(2);
        // The downloaded frame becomes the first entry and the count rises from 11 to 12, after
        // which the badge is recounted to 1.
        assertEquals(frame.getPath(), s.framePathList.get(0));
        assertEquals(12, s.frameGrid.getAdapter().getCount());
        until("badge recounted", () -> badge(s).equals("1"));
    }

    /** Photo pick without storage permission: denied → toast; rationale dialog "not now" → toast, "continue" → granted → picker. */
    @Test
    public void photoPickWithoutPermission() {
        // Storage is denied before the selection screen exists, so the first tap has to request
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        SingleFrameSelection s = selection();
        tap(s, 0);
        // Request code 0; a denied result toasts and starts no pick.
        assertEquals(0, shadowOf(s).getLastRequestedPermission().requestCode);
        s.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot access photos"));
        assertNull(pickRequest(s));

        // With a rationale to show, a tap opens a dialog: notnow only toasts, while continue1
        // requests again and a grant starts the pick.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        tap(s, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.notnow).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot access photos"));
        assertNull(pickRequest(s));
        tap(s, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue1).performClick();
        assertEquals(0, shadowOf(s).getLastRequestedPermission().requestCode);
        s.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNotNull(pickRequest(s));
        // selectedIndex still holds the tapped tile after the permission round-trip.
        assertEquals(1, SingleFrameSelection.selectedIndex);
    }

    /** Photo move/zoom: a drag translates, a pinch scales about the point between the fingers; a new editor starts unmoved. */
    @Test
    public void photoMoveAndZoomRule() throws Exception {
        // An empty frame path and an empty path list; the 100x100 selectedImage is what the editor
        // shows.
        Intent editor = new Intent(RuntimeEnvironment.getApplication(), PhotoCakeFrameGreetingD.class)
                .putExtra("photocake_imagepathval_n", "").putStringArrayListExtra("photocake_paths_n", new ArrayList<String>());
        SingleFrameSelection.selectedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        PhotoCakeFrameGreetingD p = Robolectric.buildActivity(PhotoCakeFrameGreetingD.class, editor).setup().get();
        // The drag translates by (30,40). The pinch then widens the fingers from 100 px to 200 px
        // apart about the midpoint (150,100), so the scale is 2. The photo point under that
        // midpoint was (150-30, 100-40) = (120,60), and it must stay at (150,100).
        drag(p.photoImageView, 100, 100, 30, 40);
        touch(p.photoImageView, MotionEvent.ACTION_DOWN, 100, 100);
        touch(p.photoImageView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        touch(p.photoImageView, MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        touch(p.photoImageView, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100);
        Matrix m = p.photoImageView.getImageMatrix();
        float[] pt = {120, 60}; // the photo point that lay between the fingers after the drag
        m.mapPoints(pt);
        assertEquals(2f, m.mapRadius(1f), 0.01f);
        assertEquals(150f, pt[0], 0.5f);
        assertEquals(100f, pt[1], 0.5f);

        // A second editor starts from the identity, so a 5 px drag gives a translation of exactly
        // 5.
        PhotoCakeFrameGreetingD again = Robolectric.buildActivity(PhotoCakeFrameGreetingD.class, editor).setup().get();
        drag(again.photoImageView, 10, 10, 5, 0);
        float[] v = new float[9];
        again.photoImageView.getImageMatrix().getValues(v);
        assertArrayEquals(new float[] {1, 0, 5, 0, 1, 0, 0, 0, 1}, v, 0.001f);
    }

    /** A pick whose gallery answer has no row leaves the editor and its photo as they were. */
    @Test
    public void photoPickWithoutResultKeepsPhoto() throws Exception {
        Intent photo = photo(Color.RED);
        // photo() still writes the file and registers the provider, but with a null path the
        // cursor has no row, and the editor must keep its drawable object.
        Gallery.path = null;
        SingleFrameSelection.selectedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        PhotoCakeFrameGreetingD p = Robolectric.buildActivity(PhotoCakeFrameGreetingD.class, new Intent()).setup().get();
        Drawable before = p.photoImageView.getDrawable();
        p.changePhotoButton.performClick();
        pick(p, photo);
        assertSame(before, p.photoImageView.getDrawable());
    }

    /** Stickers: colour marks the sticker it is called on; the scale handle resizes a rotated sticker by the drag's length. */
    @Test
    public void stickerColourAndScale() throws Exception {
        SingleFrameSelection.selectedImage = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        PhotoCakeFrameGreetingD p = Robolectric.buildActivity(PhotoCakeFrameGreetingD.class, new Intent()).setup().get();
        // Adds stickers 0 and 1, each through the sticker button.
        for (int i = 0; i < 2; i++) {
            p.stickerButton.performClick();
            p.gridView.performItemClick(p.gridView.getAdapter().getView(i, null, p.gridView), i, 0);
        }
        settle(2);
        ClipartView first = (ClipartView) p.saveLayout.getChildAt(0), second = (ClipartView) p.saveLayout.getChildAt(1);
        // setColor marks only the clipart of the sticker it is called on; the other keeps tag 0.
        first.setColor(7);
        assertEquals(7, first.findViewById(R.id.clipart).getTag());
        assertEquals(0, second.findViewById(R.id.clipart).getTag());

        // The drag is 100 px straight down on a sticker turned 45 degrees; along the sticker's
        // axis that is about 70 px (100 times cos 45), and the expected height grows by twice
        // that, 140.
        first.setRotation(45);
        int h = first.getHeight();
        View handle = first.findViewById(R.id.sacle);
        touch(handle, MotionEvent.ACTION_DOWN, 300, 300);
        touch(handle, MotionEvent.ACTION_MOVE, 300, 400); // 100 px, 45 degrees off the sticker's axes
        assertEquals(h + 2 * 70, first.getLayoutParams().height);
    }

    /** New-frames badge: more frames on the device than the server counts shows "!", not a negative number. */
    @Test
    public void badgeWithExtraLocalFrames() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + FRAMES);
        dir.mkdirs();
        // Three empty frame files the server does not count make the local total exceed the
        // server's.
        for (int i = 0; i < 3; i++) new FileOutputStream(new File(dir, "zextra" + i + ".png")).close();
        SingleFrameSelection s = selection();
        // The badge is read only after the network spinner is hidden, which shows counting has
        // finished.
        until("counted", () -> s.optionsMenu != null && s.optionsMenu.findItem(R.id.action_settings).getActionView()
                .findViewById(R.id.networkprogress).getVisibility() == View.INVISIBLE);
        assertEquals("!", badge(s));
    }

    /** Download list: installed frames are left out; an unreadable list gives the error toast and no grid. */
    @Test
    public void downloadListParsing() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory() + FRAMES);
        dir.mkdirs();
        // zsingle01 exists locally, so the list leaves it out and only zsingle02 remains, with
        // frame and icon URLs under /single/ and /single/ic/.
        new FileOutputStream(new File(dir, "zsingle01.png")).close();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), singleframedownloadscreen.class).putStringArrayListExtra("icpathsmain", new ArrayList<String>());
        singleframedownloadscreen d = Robolectric.buildActivity(singleframedownloadscreen.class, in).setup().get();
        until("list loaded", () -> d.frameAdapter != null);
        assertEquals(1, d.frameAdapter.getCount());
        assertTrue(((String) d.frameUrls.get(0)).endsWith("/single/zsingle02.png"));
        assertTrue(((String) d.iconUrls.get(0)).endsWith("/single/ic/zsingle02.png"));
        assertEquals(1, d.savedFramePaths.size());

        // With the file server stopped, loading the list shows the network-error toast and never
        // builds an adapter.
        FileServer.stop();
        singleframedownloadscreen off = Robolectric.buildActivity(singleframedownloadscreen.class, in).setup().get();
        until("error shown", () -> "Sorry! Error in Network Connection.. Try Again Later".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(off.frameAdapter);
    }
}
