// Stand-in for android.support.v4.app.NotificationCompat.Builder (obfuscated bs), over Notification.Builder with a channel.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class bs {
    private final Notification.Builder n;

    public bs(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        n = new Notification.Builder(context, "default");
    }

    public bs a(int icon) { n.setSmallIcon(icon); return this; }
    public bs d(CharSequence ticker) { n.setTicker(ticker); return this; }
    public bs a(CharSequence title) { n.setContentTitle(title); return this; }
    public bs c(CharSequence text) { n.setContentText(text); return this; }
    public bs a(boolean autoCancel) { n.setAutoCancel(autoCancel); return this; }
    public bs a(PendingIntent intent) { n.setContentIntent(intent); return this; }
    public bs b(int priority) { n.setPriority(priority); return this; }
    public bs a(bq style) { n.setStyle(style.style); return this; }
    public bs a(RemoteViews views) { n.setCustomContentView(views); return this; }
    public Notification a() { return n.build(); }
}
