/*
 * Keeps a cached list of promoted apps in step with a remote JSON list and saves their icons as
 * local PNG files. startAdRefresh checks storage permission and starts AdRefreshTask on a new
 * thread, which calls refreshAds. refreshAds records the network state in the shared static
 * Name_on_Cake_Launch.isOffline, parses the cached JSON, fetches the remote JSON through fetchAds,
 * and hands both lists to mergeAds. mergeAds updates the cached items in place, fetching icons
 * through downloadBitmap and saveBitmap where a slot changed, then passes the list to
 * downloadImages. isOffline must be set before fetchAds and downloadBitmap run, since both skip
 * the network when it is true.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.Name_on_Cake_Launch;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {
    public static boolean fetched = false;
    public static String adJsonPath = Environment.getExternalStorageDirectory() + "/" +
            ".Glauncher/ads" +
            "/ads.json";

    /**
     * Downloads and decodes an image with HttpURLConnection. Returns null without connecting when
     * the shared offline flag is set, on any IOException, or when BitmapFactory cannot decode the
     * bytes; callers pass the result straight to saveBitmap.
     */
    private static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        if (Name_on_Cake_Launch.isOffline) {
            return bitmap;
        }
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        try {
            URL mUrl = new URL(url);
            urlConnection = (HttpURLConnection) mUrl.openConnection();
            is = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The connection and the stream are both released in finally, so a failed download
            // leaves neither open; each is guarded on its own, so a failure in one does not skip
            // the other.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Writes the icon as index.png under adsClosePrefix, replacing any old file. Returns "" for
     * a null bitmap and null if writing fails.
     */
    private static String saveBitmap(Bitmap bitmap, int index) {
        String savedPath = null;
        if (bitmap != null) {
            FileOutputStream out = null;
            try {
                // The slot index picks the file name, e.g. index 2 gives adsClosePrefix followed
                // by "2.png", so each slot always writes to the same file.
                File imgFile = new File(Name_on_Cake_Launch.adsClosePrefix + index + ".png");
                // Parent folders are created first because FileOutputStream fails when the
                // directory does not exist.
                imgFile.getParentFile().mkdirs();
                if (imgFile.exists()) {
                    imgFile.delete();
                }
                out = new FileOutputStream(imgFile);
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                savedPath = imgFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return savedPath;
        }
        return "";
    }

    /**
     * Returns the remote list when online and the download yields text, otherwise a list parsed
     * from the string Name_on_Cake_Launch.readAdsJson returns; an empty list means neither source
     * gave parsable data. The result is never null.
     */
    private static ArrayList<AdItem> fetchAds() {
        ArrayList<AdItem> result = new ArrayList<>();
        boolean remote = false;
        if (!Name_on_Cake_Launch.isOffline) {
            HttpURLConnection connection = null;
            InputStream is = null;
            BufferedReader reader = null;
            StringBuilder sb = null;
            String message = "";
            try {
                URL url = new URL(Name_on_Cake_Launch.adsUrl);
                connection = (HttpURLConnection) url.openConnection();
                is = new BufferedInputStream(connection.getInputStream());
                reader = new BufferedReader(new InputStreamReader(is));
                sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed read may already have appended some lines, so the partial text is
                // dropped and the local fallback below is used instead of a truncated document.
                if (sb != null && sb.length() > 0) sb.delete(0, sb.length());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // sb stays null when opening the connection throws, which leaves message empty.
            if (sb != null) {
                message = sb.toString();
                if (message.length() > 0) remote = true;
            }
            // Empty remote text falls back to the local copy; remote is set to false so a missing
            // local_url in it is not logged.
            if (message.length() == 0) {
                message = Name_on_Cake_Launch.readAdsJson();
                remote = false;
            }
            ArrayList<AdItem> ads = new ArrayList<>();
            if (message.length() > 0) {
                ads = parseAds(message, remote);
            }
            result = ads;
        } else {
            String strAds = Name_on_Cake_Launch.readAdsJson();
            ArrayList<AdItem> ads = new ArrayList<>();
            if (strAds.length() > 0) {
                ads = parseAds(strAds, true);
            }
            result = ads;
        }
        return result;
    }

    /**
     * Reads up to six entries from the "data" array and then one "bannerad" entry, so the list
     * holds at most seven items with the banner last. A missing required key, a missing "data" or
     * a missing "bannerad" throws JSONException, which is caught, and the items added so far are
     * returned.
     */
    private static ArrayList<AdItem> parseAds(String json, boolean remote) {
        ArrayList<AdItem> ads = new ArrayList<>();
        try {
            JSONObject jObject = new JSONObject(json);
            if (jObject != null && jObject != JSONObject.NULL) {
                JSONArray jArray = jObject.getJSONArray("data");
                if (jArray != null && jArray.length() > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jObjAd = jArray.getJSONObject(i);
                        // Entries at index 6 and above are not added, but getJSONObject is still
                        // called on them, so a non-object entry anywhere in the array ends
                        // parsing.
                        if (jObjAd != null && jObjAd != JSONObject.NULL && i < 6) {
                            AdItem adItem = new AdItem();
                            adItem.appName = jObjAd.getString("app_name");
                            adItem.iconUrl = jObjAd.getString("app_icon");
                            // local_url is optional: when it is absent, localUrl stays null, and
                            // mergeAds treats that as an icon still to download.
                            try {
                                adItem.localUrl = jObjAd.getString("local_url");
                            } catch (Exception e) {
                                if (remote) {
                                    e.printStackTrace();
                                }
                            }
                            adItem.appLink = jObjAd.getString("app_link");
                            adItem.version = jObjAd.getInt("version");
                            adItem.packageName = adItem.appLink.substring(1 + "market://details?id"
                                    .length());
                            ads.add(adItem);
                        }
                    }
                }
                // Added last, after the data entries, and not counted against the six-entry limit.
                JSONObject jObjAd = jObject.getJSONObject("bannerad");
                AdItem adItem = new AdItem();
                adItem.appName = jObjAd.getString("app_name");
                adItem.iconUrl = jObjAd.getString("app_icon");
                try {
                    adItem.localUrl = jObjAd.getString("local_url");
                } catch (Exception e) {
                    if (remote) {
                        e.printStackTrace();
                    }
                }
                adItem.appLink = jObjAd.getString("app_link");
                adItem.version = jObjAd.getInt("version");
                adItem.packageName = adItem.appLink.substring(1 + "market://details?id"
                        .length());
                ads.add(adItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ads;
    }

    /**
     * Starts a background refresh only when read or write storage permission is granted, since the
     * refresh calls readAdsJson and writes icon files.
     */
    public static void startAdRefresh(Context context) {
        if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED
                || (ActivityCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED)) {
            // Each call starts its own thread, so the network and file work stays off the caller's
            // thread.
            Thread thread = new Thread(new AdRefreshTask(context));
            thread.start();
        }
    }

    /**
     * Passes the list to AdListTask on a new thread; a null or empty list starts nothing.
     */
    public static void downloadImages(ArrayList<AdItem> adsList) {
        if (adsList != null && adsList.size() > 0) {
            Thread thread = new Thread(new AdListTask(adsList));
            thread.start();
        }
    }

    /**
     * Brings the cached list (oldList) in line with the fetched one (newList), changing oldList in
     * place. While the offline flag is set, downloadBitmap returns null, saveBitmap then stores an
     * empty path, and the next merge sees that empty path and tries the download again.
     */
    private static void mergeAds(ArrayList<AdItem> oldList, ArrayList<AdItem> newList) {
        boolean needDownload = false;
        if (oldList.size() > 0 && newList.size() > 0) {
            // Lists of different sizes are left as they are
            if (oldList.size() == newList.size()) {
                // Items are matched by position; parseAds returns at most seven items, so the
                // bound of 7 covers every slot.
                for (int i = 0; i < 7 && i < newList.size(); i++) {
                    AdItem newAd = newList.get(i);
                    AdItem oldAd = oldList.get(i);
                    // The icon URL is always taken from the fetched item, even when nothing else
                    // changes.
                    oldAd.iconUrl = newAd.iconUrl;
                    // Recomputed from the fetched link rather than read from newAd.packageName,
                    // using the same 20-character skip.
                    String packageName = newAd.appLink.substring(1 + "market://details?id".length());
                    if (!oldAd.appName.equals(newAd.appName)) {
                        needDownload = true;
                        oldAd.appName = newAd.appName;
                    }
                    // A different package in the slot means a different app: its icon is
                    // downloaded again, its link is copied and its version is reset to 0.
                    if (!packageName.equals(oldAd.packageName)) {
                        needDownload = true;
                        try {
                            Bitmap bitmap = downloadBitmap(newAd.iconUrl);
                            oldAd.localUrl = saveBitmap(bitmap, i);
                            oldAd.appLink = newAd.appLink;
                            oldAd.version = 0;
                            oldAd.packageName = packageName;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (newAd.version > oldAd.version) {
                        needDownload = true;
                        try {
                            Bitmap bitmap = downloadBitmap(newAd.iconUrl);
                            oldAd.localUrl = saveBitmap(bitmap, i);
                            oldAd.version = newAd.version;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (oldAd.localUrl != null && oldAd.localUrl.length() > 0) {
                        File file = new File(oldAd.localUrl);
                        if (!file.exists()) {
                            needDownload = true;
                            try {
                                Bitmap bitmap = downloadBitmap(newAd.iconUrl);
                                oldAd.localUrl = saveBitmap(bitmap, i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        needDownload = true;
                        try {
                            Bitmap bitmap = downloadBitmap(newAd.iconUrl);
                            oldAd.localUrl = saveBitmap(bitmap, i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // When either list is empty, the cached list is rebuilt from copies of the fetched
            // items; an empty fetch leaves it empty.
            oldList.clear();
            if (newList.size() > 0) {
                for (int i = 0; i < 7 && i < newList.size(); i++) {
                    AdItem newAd = newList.get(i);
                    AdItem copy = new AdItem();
                    try {
                        copy.appLink = newAd.appLink;
                        copy.appName = newAd.appName;
                        copy.iconUrl = newAd.iconUrl;
                        copy.packageName = newAd.appLink.substring(1 + "market://details?id".length());
                        copy.version = newAd.version;
                        // The copy is added before its icon is saved; a failed download hands
                        // saveBitmap a null bitmap, so the entry stays in the list with an empty
                        // localUrl.
                        oldList.add(copy);
                        copy.localUrl = saveBitmap(downloadBitmap(newAd.iconUrl), i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Set even for an empty fetch; downloadImages then starts nothing because the list is
            // empty.
            needDownload = true;
        }
        if (needDownload) {
            downloadImages(oldList);
        }
    }

    /**
     * Runs on the thread started by startAdRefresh. Connectivity is recorded first because
     * fetchAds and downloadBitmap read the offline flag.
     */
    static void refreshAds(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        Name_on_Cake_Launch.isOffline =
                activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting();
        ArrayList<AdItem> cachedAds = new ArrayList<>();
        // The cached copy is parsed with remote=false, so a missing local_url in it is not logged.
        String strAds = Name_on_Cake_Launch.readAdsJson();
        if (strAds.length() > 0) {
            cachedAds = parseAds(strAds, false);
        }
        ArrayList<AdItem> newAds = fetchAds();
        mergeAds(cachedAds, newAds);
    }
}
