/*
 * Loads the frame catalogue off the UI thread and then builds the grid. doInBackground fetches
 * JSON text and empties the activity's six parallel lists. It then refills them with one entry for
 * each frame not already saved on the device, and calls loadSavedFrames. The string "nully" marks
 * any failure and "hi" marks success. onPreExecute shows the progress view first. On success
 * onPostExecute hides it and attaches a new FrameGridAdapter2; on failure it shows an error toast.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadFramesTask2 extends AsyncTask {
   final singleframedownloadscreen activity;

   LoadFramesTask2(singleframedownloadscreen activity) {
      this.activity = activity;
   }

   protected String loadFrames(String... params) {
      int index = 0;
      // The text that comes back is checked below, and the value "error" counts as a failed fetch.
      String content = singleframedownloadscreen.fetchContent(this.activity, "http://frames.example/launcherapps/LoveRomanticPhotoFrames/loveromanticsingleframe.txt");
      String result;
      if(!content.equals("error")) {
         try {
            this.activity.framesJson = new JSONObject(content);
            // Every list is emptied before it is refilled, so the grid never mixes entries from an
            // earlier load.
            this.activity.iconUrls.removeAll(this.activity.iconUrls);
            this.activity.iconUrls.clear();
            this.activity.installedFlags.removeAll(this.activity.installedFlags);
            this.activity.installedFlags.clear();
            this.activity.downloadProgress.removeAll(this.activity.downloadProgress);
            this.activity.downloadProgress.clear();
            this.activity.downloadingFlags.removeAll(this.activity.downloadingFlags);
            this.activity.downloadingFlags.clear();
            this.activity.frameUrls.removeAll(this.activity.frameUrls);
            this.activity.frameUrls.clear();
            this.activity.frameFileNames.removeAll(this.activity.frameFileNames);
            this.activity.frameFileNames.clear();
            JSONArray frames = this.activity.framesJson.optJSONArray("data");
            // A missing or empty "data" array is not treated as an error: the lists stay empty and
            // the task still reports success.
            if(frames != null && frames.length() != 0) {
               while(index < frames.length()) {
                  JSONObject frame = frames.optJSONObject(index);

                  try {
                     // For example, a frame URL ending in "/f12.png" gives the file name
                     // "f12.png", and isFrameSaved is asked about "f12".
                     String frameUrl = frame.optString("frame");
                     // The file name is whatever follows the last slash in the URL.
                     String fileName = frameUrl.substring(frameUrl.lastIndexOf('/') + 1, frameUrl.length());
                     // Only frames that are not saved yet are offered for download.
                     if(!this.activity.isFrameSaved(fileName.replace(".png", ""))) {
                        // All six lists get one entry together, which keeps them index-aligned for
                        // FrameGridAdapter2; the name, installed flag and progress start as empty,
                        // false and 0.
                        this.activity.frameUrls.add(frame.optString("frame"));
                        this.activity.iconUrls.add(frame.optString("ic"));
                        this.activity.frameFileNames.add("");
                        this.activity.installedFlags.add(Boolean.valueOf(false));
                        this.activity.downloadProgress.add(Integer.valueOf(0));
                        this.activity.downloadingFlags.add(Boolean.valueOf(false));
                     }

                     ++index;
                  } catch (Exception e) {
                     e.printStackTrace();
                     return "nully";
                  }
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
            return "nully";
         }

         // This runs only after a successful parse, and the result is "hi" whatever
         // loadSavedFrames finds.
         this.activity.loadSavedFrames(this.activity.framesFolder);
         result = "hi";
      } else {
         result = "nully";
      }

      return result;
   }

   protected void showFrames(String result) {
      if(!result.equals("nully")) {
         this.activity.progressView.setVisibility(View.INVISIBLE);
         // A fresh adapter reads the lists that were just filled in the background.
         this.activity.frameAdapter = new FrameGridAdapter2(this.activity, this.activity.getApplicationContext());
         this.activity.framesListView.setOnScrollListener(new ImageScrollListener(this.activity.getApplicationContext()));
         this.activity.framesListView.setCacheColorHint(0);
         this.activity.framesListView.setFastScrollEnabled(false);
         this.activity.framesListView.setScrollingCacheEnabled(false);
         this.activity.framesListView.setAdapter(this.activity.frameAdapter);
         // The grid still appears when offline; the toast only says that new frames need a
         // connection.
         if(!this.activity.isNetworkAvailable()) {
            Toast.makeText(this.activity.getApplicationContext(), "Have Network Connection to download more new cakes", Toast.LENGTH_SHORT).show();
         }
      } else {
         Toast.makeText(this.activity.getApplicationContext(), "Sorry! Error in Network Connection.. Try Again Later", Toast.LENGTH_SHORT).show();
      }

      super.onPostExecute(result);
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.loadFrames((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showFrames((String)result);
   }

   @Override
   protected void onPreExecute() {
      this.activity.progressView.setVisibility(View.VISIBLE);
      super.onPreExecute();
   }
}
