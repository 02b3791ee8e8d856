// Stand-in for android.support.v4.app.NotificationCompat.BigPictureStyle (obfuscated bq).
package android.support.v4.app;

import android.app.Notification;
import android.graphics.Bitmap;

public class bq {
    final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

    public bq a(Bitmap picture) { style.bigPicture(picture); return this; }
}
