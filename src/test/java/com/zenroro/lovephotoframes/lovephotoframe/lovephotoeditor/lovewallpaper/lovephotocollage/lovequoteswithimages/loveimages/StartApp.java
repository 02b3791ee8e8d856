/*
 * Builds one activity of this package under Robolectric, named by the activity system property,
 * runs it through setup and then settle(40), draws its window's decor view into a bitmap and saves
 * that as a PNG at the path in the screen property.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;

/** Starts the app as its host would: mvn test -Dtest=StartApp [-Dactivity=NameFrameSelection] [-Dscreen=target/screen.png] */
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "Name_on_Cake_Launch");
        // A name with no class in this package throws ClassNotFoundException, and a class that is
        // not an Activity throws ClassCastException from asSubclass.
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        settle(40);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
