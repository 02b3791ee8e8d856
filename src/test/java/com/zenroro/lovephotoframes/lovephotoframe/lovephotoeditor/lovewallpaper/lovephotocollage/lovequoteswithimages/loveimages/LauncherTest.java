/*
 * Robolectric tests drive the launcher activity through its buttons, its storage permission, the
 * ads cache and banner, the exit page, the daily notification alarm, the Facebook menu item and
 * interstitial pacing. Before each test, cachePaths points the statics that the launcher, exit
 * page and ad loader share at the fresh storage folder for that test. The helpers launch, press,
 * opened, awaitAds and finishTasks start the activity, click and wait, take started intents, and
 * poll the ads file or the AsyncTask queue. The result is then checked through shadows.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.customnotifications.NotificationView;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.AdLoader;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage.ExitActivity;
import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.permission.PermissionHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-7: the launcher, its permission, ads cache and banner, exit page, notification, Facebook item, interstitial pacing. */
public class LauncherTest extends AppTestBase {
    /**
     * Both storage permissions, in the order they are requested; assertArrayEquals compares them
     * in that order.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Relative path to the icons the stub server hands out; the tests decode them directly to
     * compare pixels with the cached copies.
     */
    static final String ICONS = "stubs/server/ads.example/glauncher/icons/";
    final Application app = RuntimeEnvironment.getApplication();

    /** The app's cache paths are statics made once; Robolectric gives each test a new storage folder. */
    @Before
    public void cachePaths() {
        // Built from this test's external storage; a path kept from an earlier test would point at
        // a folder that no longer exists.
        String dir = Environment.getExternalStorageDirectory() + "/.Glauncher/ads/";
        // The launcher, exit page and loader get the same ads.json, so whatever one writes the
        // others read.
        Name_on_Cake_Launch.adsJsonPath = ExitActivity.adJsonPath = AdLoader.adJsonPath = dir + "ads.json";
        // Cached icons are named prefix + index + ".png", which adsCacheMerge relies on to write
        // its own earlier cache.
        Name_on_Cake_Launch.adsClosePrefix = dir + "close_";
    }

    /** Lets the queued AsyncTasks finish and deliver their results. */
    static void finishTasks() throws Exception {
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so once this empty marker
        // has run, every AsyncTask queued before it has finished its background work.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        // The 30 s limit turns a stuck task into a TimeoutException rather than a hung test.
        marker.get(30, TimeUnit.SECONDS);
        settle(1);
    }

    /** The next started activity that is not the system's permission prompt. */
    static Intent opened(Activity a) {
        Intent i;
        // Intents with no component are skipped; each call consumes what it reads and returns null
        // once the queue is empty.
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i;
    }

    Name_on_Cake_Launch launch() {
        // setup() takes the activity through create, start, resume and visible, so the permission
        // request and the ads refresh made at start have already begun.
        return Robolectric.buildActivity(Name_on_Cake_Launch.class).setup().get();
    }

    /** Clicks a launcher button and lets its animation end. */
    static void press(Activity a, int id) {
        a.findViewById(id).performClick();
        // Advancing the main looper 3 s assumes the click animation ends by then, so its end
        // callback starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits for the ads refresh to write the cache. */
    JSONObject awaitAds(String mustContain) throws Exception {
        // This allows up to 400 rounds. The text must hold both the marker and the banner key, so
        // an older cache, or one written before the icons are stored, does not end the wait.
        for (int i = 0; i < 400; i++) {
            settle(1);
            String s = Name_on_Cake_Launch.readAdsJson();
            if (s.contains(mustContain) && s.contains("bannerad")) return new JSONObject(s);
        }
        throw new AssertionError("ads.json not written: " + Name_on_Cake_Launch.readAdsJson());
    }

    @Test
    public void buttonsAnimateThenOpenTheirScreens() {
        Name_on_Cake_Launch a = launch();
        // Each button and the screen class it must open are paired by index.
        int[] ids = {R.id.onlytext, R.id.creattions, R.id.nameoncake, R.id.photocake, R.id.greetings};
        Class<?>[] screens = {DoubleFrameSelection.class, SavedGallery.class, NameFrameSelection.class,
                SingleFrameSelection.class, GreetingSelection.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertNotNull(a.findViewById(ids[i]).getAnimation());
            // peekNextStartedActivity does not consume, so next() still sees the intent once the
            // looper has run.
            assertNull("opened before the animation ended", shadowOf(a).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next(a, screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void storagePermissionAskedAtStartAndRationaleDialog() {
        // With storage denied, the launcher must ask at start with request code 0.
        shadowOf(app).denyPermissions(STORAGE);
        Name_on_Cake_Launch a = launch();
        assertArrayEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);

        // With the rationale flag on, pressing a gated button shows the explanation dialog instead
        // of asking again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        press(a, R.id.creattions);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.dialogtext)).getText().toString().contains("Get Photos"));
        d.findViewById(R.id.notnow).performClick();
        assertFalse(d.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry.. Images cannot be retrieved"));
        // Choosing "not now" starts nothing; opened skips a possible permission prompt intent.
        assertNull(opened(a));

        press(a, R.id.creattions);
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.continue1).performClick();
        assertFalse(d.isShowing());
        assertArrayEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(STORAGE);
        // Each 0 equals PackageManager.PERMISSION_GRANTED, so the launcher goes on to the screen
        // that was pressed.
        a.onRequestPermissionsResult(0, STORAGE, new int[]{0, 0}); // the system's answer to code 0
        assertEquals(SavedGallery.class.getName(), opened(a).getComponent().getClassName());
    }

    @Test
    public void permissionHelperAsksForWriteWhenOnlyReadIsGranted() {
        // Read stays granted and only write is denied, so the helper must still request write,
        // under code 34.
        shadowOf(app).denyPermissions(STORAGE[1]);
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.initPermissions(a, "app");
        assertEquals(34, shadowOf(a).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).contains(STORAGE[1]));
    }

    @Test
    public void adsRefreshWritesCacheAndBannerOpensItsLink() throws Exception {
        Name_on_Cake_Launch a = launch();
        // Waiting for "local_url" means the icons have been downloaded and their file paths
        // recorded.
        JSONObject cache = awaitAds("local_url");
        JSONArray data = cache.getJSONArray("data");
        assertEquals(6, data.length());
        for (int i = 0; i < 6; i++) assertTrue(new File(data.getJSONObject(i).getString("local_url")).isFile());
        // Pixel (8,8) of the banner in the cache must equal the served banner's, which shows the
        // downloaded file is that image.
        assertEquals(BitmapFactory.decodeFile(ICONS + "banner.png").getPixel(8, 8),
                BitmapFactory.decodeFile(cache.getJSONObject("bannerad").getString("local_url")).getPixel(8, 8));

        // The banner is loaded and shown separately from the cache write, so more settling comes
        // before the visibility checks.
        settle(10);
        assertEquals(View.VISIBLE, a.adContainer.getVisibility());
        assertEquals(View.VISIBLE, a.adImage.getVisibility());
        assertNotNull(a.adImage.getDrawable());
        a.adImage.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=com.example.banner", open.getDataString());
    }

    @Test
    public void adsCacheMerge() throws Exception {
        // A cache from an earlier start, its icons blue: 0 now holds another app, 1 lost its icon, 2 has an older version.
        new File(Name_on_Cake_Launch.adsJsonPath).getParentFile().mkdirs();
        JSONArray data = new JSONArray();
        JSONObject banner = null;
        // Indices 0 to 5 become the app list and index 6 the banner, matching the layout the
        // server's ads.json uses.
        for (int i = 0; i < 7; i++) {
            String icon = Name_on_Cake_Launch.adsClosePrefix + i + ".png";
            // Index 1 gets no icon file, so its local_url points at nothing.
            if (i != 1) try (FileOutputStream out = new FileOutputStream(icon)) {
                Bitmap blue = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                blue.eraseColor(Color.BLUE);
                blue.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Package per index: 0 is an old app, 6 the banner, any other i is app(i+1), so i = 3
            // gives com.example.app4.
            String pkg = i == 0 ? "com.example.old" : i == 6 ? "com.example.banner" : "com.example.app" + (i + 1);
            JSONObject ad = new JSONObject().put("app_name", i == 6 ? "Sample Banner" : "Sample App " + (i + 1))
                    .put("app_icon", "x").put("local_url", icon).put("app_link", "market://details?id=" + pkg).put("version", i == 2 ? 0 : 1);
            if (i < 6) data.put(ad); else banner = ad;
        }
        try (FileOutputStream out = new FileOutputStream(Name_on_Cake_Launch.adsJsonPath)) {
            out.write(new JSONObject().put("data", data).put("bannerad", banner).toString().getBytes());
        }
        launch();
        // The written cache holds com.example.app1 only once entry 0 has been replaced from the
        // server.
        data = awaitAds("com.example.app1").getJSONArray("data");
        for (int i = 0; i < 4; i++) { // 0-2 fetched again from the server (icons app1-app3), 3 kept
            // Entries 0 to 2 must carry the server's icons app1 to app3; entry 3 matches the
            // server in package, icon file and version, so its blue icon is kept.
            int want = i < 3 ? BitmapFactory.decodeFile(ICONS + "app" + (i + 1) + ".png").getPixel(8, 8) : Color.BLUE;
            assertEquals("icon " + i, want, BitmapFactory.decodeFile(data.getJSONObject(i).getString("local_url")).getPixel(8, 8));
        }
        // Entry 2 was refetched because its version 0 was older, and now stores the server's 1.
        assertEquals(1, data.getJSONObject(2).getInt("version"));
    }

    @Test
    public void exitPageShowsCachedAdsAndItsButtonsDecide() throws Exception {
        // With no ads.json, the exit page finishes at once with RESULT_OK, which lets the launcher
        // close.
        ExitActivity empty = Robolectric.buildActivity(ExitActivity.class).setup().get();
        assertTrue("no cache: closes at once", empty.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(empty).getResultCode());

        Name_on_Cake_Launch a = launch();
        awaitAds("local_url");
        // back_exit returns a result that keeps the launcher open; close_exit returns one that
        // finishes it.
        for (int button : new int[]{R.id.back_exit, R.id.close_exit}) {
            a.onBackPressed();
            // Peek first to keep the intent, then take the entry to check code 222, so the queue
            // is empty for the next round.
            Intent toExit = shadowOf(a).peekNextStartedActivityForResult().intent;
            assertEquals(222, shadowOf(a).getNextStartedActivityForResult().requestCode);
            ExitActivity e = Robolectric.buildActivity(ExitActivity.class, toExit).setup().get();
            assertFalse(e.isFinishing());
            assertEquals("Sample App 6", ((TextView) e.findViewById(R.id.name6o)).getText().toString());
            // The second ad's image opens that app's store link.
            e.findViewById(R.id.img2o).performClick();
            assertEquals("market://details?id=com.example.app2", shadowOf(e).getNextStartedActivity().getDataString());
            e.findViewById(button).performClick();
            assertTrue(e.isFinishing());
            // Handing the exit page's result code back to the launcher is what decides whether it
            // finishes.
            shadowOf(a).receiveResult(toExit, shadowOf(e).getResultCode(), null);
            assertEquals(button == R.id.close_exit, a.isFinishing());
        }
    }

    @Test
    public void dailyAlarmReachesNotificationThatOpensLauncher() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset so the local time is 13:xx. For example, UTC hour 20 gives "GMT-7" and UTC hour 2
        // gives "GMT+11", so the 8:00 of today is past.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 13 - utcHour))); // 13:xx there: 8:00 has passed
        try {
            launch();
        } finally {
            // The zone is restored right after launch, which schedules the alarm, so other tests
            // keep the real zone.
            TimeZone.setDefault(zone);
        }
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The repeat is 86 400 000 ms, one day.
        assertEquals(86400000L, alarm.interval);
        assertTrue("first alarm is the next 8:00, not one past", alarm.triggerAtTime > System.currentTimeMillis());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        for (int round = 0; round < 3; round++) { // the first qualifying check only counts; later alarms notify again
            // Clearing before each send makes size() count only this round's notification.
            nm.cancelAll();
            alarm.operation.send();
            settle(1);
            finishTasks();
            // The first qualifying alarm only bumps the count; rounds 1 and 2 each post
            // notification id 1.
            assertEquals("round " + round, round == 0 ? 0 : 1, shadowOf(nm).size());
            if (round == 1) assertEquals("New Love Photo Frames Added", shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString());
        }
        Intent open = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(Name_on_Cake_Launch.class.getName(), open.getComponent().getClassName());
        // The receiver stores the server's upload value and clears the alarm flag in this
        // preferences file.
        SharedPreferences p = app.getSharedPreferences("loveromantic_preference", 0);
        assertEquals(1, p.getInt("uploadval", 0));
        assertFalse(p.getBoolean("alarmvalue", true));
    }

    @Test
    public void notificationCountCheck() throws Exception {
        SharedPreferences p = app.getSharedPreferences("loveromantic_preference", 0);
        // noticount 1 plus an already seen upload value means only a change in frame counts can
        // notify.
        p.edit().putInt("noticount", 1).putInt("uploadval", 1).commit(); // server's upload value already seen
        File doubles = new File(Environment.getExternalStorageDirectory(), "LoveRomanticPhotoFrames/doubleframes/data/.frames");
        doubles.mkdirs();
        for (int i = 0; i < 19; i++) new File(doubles, "f" + i).createNewFile(); // 19+11+11+11-44 = 8 = server's counts
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The broadcast goes straight to the receiver with the alarm's action, without any
        // scheduled alarm.
        Intent alarm = new Intent(app, NotificationView.class).setAction("com.example.alarm.ACTION");
        app.sendBroadcast(alarm); // counts match, upload value seen: nothing new
        settle(1);
        finishTasks();
        assertEquals(0, shadowOf(nm).size());
        // Deleting one frame leaves 18 local double frames, so the total of 7 is one below the
        // server's 8.
        new File(doubles, "f0").delete();
        app.sendBroadcast(alarm); // one local frame fewer than the server counts: new content
        settle(1);
        finishTasks();
        assertEquals("Beautiful New Love Photo Frames", shadowOf(shadowOf(nm).getNotification(1)).getContentText().toString());
        assertEquals("only the second check qualified", 2, p.getInt("noticount", 0));
    }

    @Test
    public void facebookMenuItem() {
        Name_on_Cake_Launch a = launch();
        // clickMenuItem returns true when the item is handled; with no Facebook package there, the
        // app only shows a toast.
        assertTrue(shadowOf(a).clickMenuItem(R.id.gfbshare));
        assertEquals("No Facebook app found", ShadowToast.getTextOfLatestToast());
        PackageInfo fb = new PackageInfo();
        fb.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(fb);
        shadowOf(a).clickMenuItem(R.id.gfbshare);
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("fb://page/"));
        press(a, R.id.creattions);
        // SavedGallery shares this menu item and must behave the same.
        SavedGallery g = next(a, SavedGallery.class);
        shadowOf(g).clickMenuItem(R.id.gfbshare);
        assertTrue(shadowOf(g).getNextStartedActivity().getDataString().startsWith("fb://page/"));
    }

    @Test
    public void interstitialPacingAfterAnAdCloses() {
        Name_on_Cake_Launch.adCount = 0;
        // adFlag true stands for "another interstitial may be shown".
        Name_on_Cake_Launch.adFlag = true; // the interval since an earlier ad has ended
        Name_on_Cake_Launch a = launch();
        new InterstitialAdListener(a).onAdClosed(); // the ad SDK reports the interstitial closed
        // After 30 s of looper time the flag must still be false; after 61 s in total it is back,
        // so the reset delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, Name_on_Cake_Launch.adCount);
        assertFalse("no ad within a minute of the last", Name_on_Cake_Launch.adFlag);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(Name_on_Cake_Launch.adFlag);
    }
}
