/*
 * Downloads one greetings frame on a worker thread. run takes the URL at this position in
 * frameUrls and streams it in 1024-byte chunks into the .frames folder under storageRoot. After
 * each chunk it posts a GreetingsProgressUpdater to the UI thread. At the end of the stream it
 * posts GreetingsDownloadComplete, and on any exception it deletes the partial file and posts a
 * reset of the row's state. The fields folderPath, fileName, totalRead and percent are written
 * here and read by those UI runnables.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class GreetingsDownloadRunnable implements Runnable {
    final greetingsdownloadscreen activity;
    final int position;
    final View view;
    final TextView statusText;
    final Button downloadingButton;
    final ProgressBar progressBar;
    final ImageView okIcon;
    /**
     * Assigned during run and read later by the UI runnables this class posts.
     */
    String folderPath;
    long totalRead;
    String fileName;
    /**
     * Percentage of bytes read so far, recomputed after every chunk.
     */
    int percent;

    GreetingsDownloadRunnable(greetingsdownloadscreen activity, int position, View view, TextView statusText, Button downloadingButton, ProgressBar progressBar, ImageView okIcon) {
        this.activity = activity;
        this.position = position;
        this.view = view;
        this.statusText = statusText;
        this.downloadingButton = downloadingButton;
        this.progressBar = progressBar;
        this.okIcon = okIcon;
        this.totalRead = 0L;
        this.percent = 0;
    }

    @Override
    public void run() {
        String frameUrl = activity.frameUrls.get(position);
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(frameUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            // Content length in bytes as the server reports it, used as the divisor for percent.
            int fileLength = connection.getContentLength();
            folderPath = activity.storageRoot.getAbsolutePath() + "/LoveRomanticPhotoFrames/greetings/data/.frames/";
            // openStream opens its own connection to the URL for the body, which is read through
            // an 8192-byte buffer.
            input = new BufferedInputStream(url.openStream(), 8192);
            // The name is the text after the last slash with .jpg removed, so .../rose.jpg gives
            // rose. The .jpg suffix is added back when the file is opened and in every stored
            // path.
            fileName = frameUrl.substring(frameUrl.lastIndexOf('/') + 1, frameUrl.length());
            fileName = fileName.replace(".jpg", "");
            output = new FileOutputStream(folderPath + fileName + ".jpg");
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                totalRead += count;
                // For example, after 4096 of 16384 bytes this gives 4096 * 100 / 16384 = 25.
                // Multiplying in long before dividing keeps whole percentages for small counts.
                percent = (int) ((totalRead * 100) / fileLength);
                output.write(data, 0, count);
                // A new updater is posted per chunk. It reads percent when it runs, which can
                // already be a later value than when it was posted.
                activity.runOnUiThread(new GreetingsProgressUpdater(this));
                System.out.println("Statusval...." + fileName);
            }
            // the stream has ended, so the download is complete even without a known length
            activity.runOnUiThread(new GreetingsDownloadComplete(this));
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.d("IIIII", "" + e);
            // remove the partially written file
            File file = new File(folderPath + fileName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            // the download has ended: free the screen and show the row as "Install" again
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // Clearing the downloading flag also ends any GreetingsProgressThread loop
                    // polling this row, and resetting progress to 0 lets getView draw the row as
                    // "Install".
                    activity.downloadingFlags.set(position, false);
                    activity.progressList.set(position, 0);
                    activity.isDownloading = false;
                    activity.frameAdapter.notifyDataSetChanged();
                }
            });
        } finally {
            // Closes the streams again on every path, including after a failure where they were
            // left open.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
                Log.d("IIIII", "" + e);
            }
        }
    }
}
