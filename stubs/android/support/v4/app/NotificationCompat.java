// Stand-in for android.support.v4.app.NotificationCompat: its Builder over Notification.Builder with a channel, and BigPictureStyle.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder n;

        /**
         * Creates a "default" channel on every construction and builds through the API 26
         * framework builder, which the support library's Builder(Context) does not do.
         */
        public Builder(Context context) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("default", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            n = new Notification.Builder(context, "default");
        }

        public Builder setSmallIcon(int icon) { n.setSmallIcon(icon); return this; }
        public Builder setTicker(CharSequence ticker) { n.setTicker(ticker); return this; }
        public Builder setContentTitle(CharSequence title) { n.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { n.setContentText(text); return this; }
        public Builder setAutoCancel(boolean autoCancel) { n.setAutoCancel(autoCancel); return this; }
        public Builder setContentIntent(PendingIntent intent) { n.setContentIntent(intent); return this; }
        public Builder setPriority(int priority) { n.setPriority(priority); return this; }
        public Builder setStyle(BigPictureStyle style) { n.setStyle(style.style); return this; }
        public Builder setContent(RemoteViews views) { n.setCustomContentView(views); return this; }
        public Notification build() { return n.build(); }
    }

    public static class BigPictureStyle {
        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public BigPictureStyle bigPicture(Bitmap picture) { style.bigPicture(picture); return this; }
    }
}
