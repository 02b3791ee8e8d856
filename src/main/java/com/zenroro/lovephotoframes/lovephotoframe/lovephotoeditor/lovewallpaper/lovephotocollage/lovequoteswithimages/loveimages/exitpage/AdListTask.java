/*
 * Serializes a list of ads to a JSON file on whatever thread runs it. toJson turns each item into
 * an object; the front of the list fills the data array, and the last item goes under bannerad.
 * Any failure is printed and swallowed, so the caller gets no signal.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.exitpage;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes the merged list to adJsonPath in the form the readers parse: up to six "data" entries and
 * the last item, which parseAds appends from "bannerad", as "bannerad".
 */
final class AdListTask implements Runnable {
    final ArrayList<AdItem> ads;

    AdListTask(ArrayList<AdItem> ads) {
        this.ads = ads;
    }

    private static JSONObject toJson(AdItem ad) throws Exception {
        JSONObject jObjAd = new JSONObject();
        jObjAd.put("app_name", ad.appName);
        jObjAd.put("app_icon", ad.iconUrl);
        jObjAd.put("local_url", ad.localUrl);
        jObjAd.put("app_link", ad.appLink);
        jObjAd.put("version", ad.version);
        return jObjAd;
    }

    @Override
    public void run() {
        FileWriter writer = null;
        try {
            JSONArray jArray = new JSONArray();
            // The loop stops before the last item and after six: ten ads give data entries 0 to 5
            // and bannerad 9, leaving 6 to 8 out; three ads give entries 0 and 1 and bannerad 2.
            for (int i = 0; i < ads.size() - 1 && i < 6; i++) {
                jArray.put(toJson(ads.get(i)));
            }
            JSONObject jObject = new JSONObject();
            jObject.put("data", jArray);
            // With an empty list, get(-1) throws here; the catch prints it and no file is opened.
            jObject.put("bannerad", toJson(ads.get(ads.size() - 1)));
            File adJson = new File(AdLoader.adJsonPath);
            adJson.getParentFile().mkdirs();
            // FileWriter truncates any existing file, so each run replaces the whole stored list.
            writer = new FileWriter(adJson);
            writer.write(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
