/*
 * Counts in the background how many greetings the server reports beyond those stored on the
 * device, then shows that number on the settings menu item's badge. doInBackground needs network
 * access and the greetings directory; it fetches the server JSON once, caches it on the owner,
 * reads greeting_count.count_val and compares it with the directory's file count minus 11.
 * onPostExecute runs on the UI thread, hides the menu's progress bar, shows the item and writes
 * the count or "!" into the badge.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;

class GreetingCountTask extends AsyncTask<String, Void, String> {
    final GreetingSelection owner;

    GreetingCountTask(GreetingSelection greetingSelection) {
        this.owner = greetingSelection;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        if (this.owner.isNetworkAvailable()) {
            // If the directory is missing, newGreetingCount keeps its old value and the task still
            // returns "hi".
            if (this.owner.greetingsDir.isDirectory() && this.owner.greetingsDir.exists()) {
                File[] frameFiles = this.owner.greetingsDir.listFiles();
                this.owner.newGreetingCount = 0;
                int serverCount;
                try {
                    // uploadInfo lives on the owner, so only the first run fetches from the
                    // server; later runs reuse the parsed JSON.
                    if (this.owner.uploadInfo == null) {
                        String response = this.owner.fetchUrl("http://apps.example/launcherapps/LoveRomanticPhotoFrames/loveromanticphotoframes_uploadval.txt");
                        // An "error" response ends the task before any parsing.
                        if (response.equals("error")) {
                            return "nully";
                        }
                        this.owner.uploadInfo = new JSONObject(response);
                    }
                    // A missing greeting_count object or a non-numeric count_val throws here, and
                    // the catch returns "nully".
                    serverCount = Integer.parseInt(this.owner.uploadInfo.getJSONObject("greeting_count").optString("count_val"));
                    System.out.println("countval");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "nully";
                }
                if (serverCount == 0) {
                    this.owner.newGreetingCount = 0;
                } else if (frameFiles != null) {
                    if (frameFiles.length - 11 == serverCount) {
                        this.owner.newGreetingCount = 0;
                    } else {
                        // Example: 14 files and a server count of 5 give 5 - (14 - 11) = 2; a
                        // negative difference is clamped to 0.
                        this.owner.newGreetingCount = Math.max(0, serverCount - (frameFiles.length - 11));
                    }
                } else {
                    this.owner.newGreetingCount = 0;
                }
            }
            return "hi";
        }
        return "nully";
    }

    @Override
    protected void onPostExecute(String result) {
        // If the menu has not been created yet, the badge and progress bar are left as they are.
        if (this.owner.menu != null) {
            System.out.println("LOLOLO");
            MenuItem settingsItem = this.owner.menu.findItem(R.id.action_settings);
            View actionView = this.owner.menu.findItem(R.id.action_settings).getActionView();
            ((ProgressBar) actionView.findViewById(R.id.networkprogress)).setVisibility(View.INVISIBLE);
            settingsItem.setVisible(true);
            // A zero count still shows the badge, with "!" in place of a number.
            if (this.owner.newGreetingCount == 0) {
                ((TextView) actionView.findViewById(R.id.hotlist_hot)).setVisibility(View.VISIBLE);
                ((TextView) actionView.findViewById(R.id.hotlist_hot)).setText("!");
            } else {
                ((TextView) actionView.findViewById(R.id.hotlist_hot)).setVisibility(View.VISIBLE);
                ((TextView) actionView.findViewById(R.id.hotlist_hot)).setText(this.owner.newGreetingCount + "");
            }
        }
        super.onPostExecute(result);
    }
}
