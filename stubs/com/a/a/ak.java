// Stand-in for the Picasso image loader (obfuscated ak): decodes file:// and plain paths, fetches http(s) off the main thread, sets the bitmap and calls m on the main thread.
package com.a.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ak {
    private static final ak INSTANCE = new ak();
    private static final Map<ImageView, Object> targets = Collections.synchronizedMap(new WeakHashMap<ImageView, Object>());
    private static final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "image-loader");
            t.setDaemon(true);
            return t;
        }
    });

    public static ak a(Context context) {
        return INSTANCE;
    }

    public Request a(String uri) {
        return new Request(uri);
    }

    public static class Request {
        private final String uri;

        Request(String uri) {
            this.uri = uri;
        }

        public void a(ImageView view) {
            a(view, null);
        }

        public void a(final ImageView view, final m callback) {
            targets.put(view, this);
            if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
                pool.execute(new Runnable() {
                    public void run() {
                        deliver(view, callback, fetch());
                    }
                });
            } else {
                String path = uri == null ? null : uri.startsWith("file://") ? uri.substring(7) : uri;
                deliver(view, callback, path == null || !new File(path).isFile() ? null : decode(path, null));
            }
        }

        private Bitmap fetch() {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try {
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    return decode(null, out.toByteArray());
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }

        private void deliver(final ImageView view, final m callback, final Bitmap bitmap) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (targets.get(view) != Request.this) {
                        return;
                    }
                    targets.remove(view);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                    if (callback != null) {
                        if (bitmap != null) callback.a(); else callback.b();
                    }
                }
            });
        }
    }

    static Bitmap decode(String path, byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (data == null) BitmapFactory.decodeFile(path, options); else BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int bound = Math.max(dm.widthPixels, dm.heightPixels);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= bound) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return data == null ? BitmapFactory.decodeFile(path, options) : BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
