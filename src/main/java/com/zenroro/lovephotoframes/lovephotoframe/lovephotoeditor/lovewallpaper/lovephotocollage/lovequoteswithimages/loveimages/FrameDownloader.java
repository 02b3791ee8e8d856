/*
 * Downloads one frame image on a background thread into the
 * LoveRomanticPhotoFrames/nameframes/data/.frames folder under the screen's storage directory. The
 * URL comes from the screen's frameUrls at this index. Each 1024-byte chunk read updates the
 * running byte count and percent, then posts a progress runnable to the UI thread. A completion
 * runnable is posted once the stream ends. On any exception the file is deleted and the screen's
 * list entries and downloading flag for this index are reset on the UI thread.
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

class FrameDownloader implements Runnable {
    final nameframedownloadscreen screen;
    final int index;
    final View itemView;
    final TextView statusText;
    final Button actionButton;
    final ProgressBar progressBar;
    final ImageView okIcon;
    /**
     * These are fields rather than locals so the runnables posted below, which receive this
     * object, can reach the current values.
     */
    long bytesRead;
    int percent;
    String savePath;
    String fileName;

    FrameDownloader(nameframedownloadscreen screen, int index, View itemView, TextView statusText, Button actionButton, ProgressBar progressBar, ImageView okIcon) {
        this.screen = screen;
        this.index = index;
        this.itemView = itemView;
        this.statusText = statusText;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.okIcon = okIcon;
        this.bytesRead = 0;
        this.percent = 0;
    }

    @Override
    public void run() {
        int lengthOfFile;
        String frameUrl = screen.frameUrls.get(index);
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(frameUrl);
            URLConnection connection = url.openConnection();
            connection.connect();
            // This length is the divisor for the percent below.
            lengthOfFile = connection.getContentLength();
            savePath = screen.storageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/nameframes/data/.frames/";
            input = new BufferedInputStream(url.openStream(), 8192);
            // For example, a URL ending in /a/rose.jpg gives the fileName "rose", and the file is
            // written as rose.jpg. replace removes every ".jpg" in the name, not just a trailing
            // one.
            this.fileName = frameUrl.substring(frameUrl.lastIndexOf('/') + 1, frameUrl.length());
            this.fileName = this.fileName.replace(".jpg", "");
            output = new FileOutputStream(savePath + fileName + ".jpg");
            byte data[] = new byte[1024];
            int count;
            while ((count = (input.read(data))) != (-1)) {
                bytesRead += count;
                // bytesRead is a long, so bytesRead * 100 is computed in long arithmetic before
                // the cast. For example, 2048 bytes of 8192 gives 204800 / 8192 = 25.
                percent = ((int) (bytesRead * 100 / lengthOfFile));
                output.write(data, 0, count);
                // A UI update is posted for every chunk, so a large file queues many runnables on
                // the main thread.
                screen.runOnUiThread(new DownloadStartRunnable(this));
                System.out.println("Statusval...." + fileName);
            }
            // the stream has ended: complete even when the server sent no length
            screen.runOnUiThread(new FrameDownloadCompleteRunnable(this));
            output.flush();
        } catch (Exception e) {
            Log.d("IIIII", "" + e);
            // remove the partly written file
            File file = new File(savePath + fileName + ".jpg");
            if (file.exists()) {
                file.delete();
            }
            // the download has ended: free the screen and show the card as "Install" again
            screen.runOnUiThread(new Runnable() {
                public void run() {
                    // The three lists are indexed by the same card position, so only this card's
                    // entries change.
                    screen.doneFlags.set(index, false);
                    screen.progressList.set(index, 0);
                    screen.downloading = false;
                    screen.frameGridAdapter.notifyDataSetChanged();
                }
            });
        } finally {
            // Both streams are closed here on success and failure alike. An exception while
            // closing is swallowed.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (Exception e) {
            }
        }
    }
}
