/*
 * Background job that downloads five files for one row, a frame PNG, the thumbnail JPG, two SVGs
 * and a background JPG, into hidden subfolders under storageDir. All five are named after the
 * thumbnail URL's last segment with ".jpg" removed. After every chunk read it posts a
 * ProgressUpdater with the running overall percentage, and after the fifth file it posts
 * DownloadCompleteRunnable. On any exception it deletes whichever of the five files exist and
 * posts a reset of the row's flags. Its fields are written on the worker thread and read by those
 * posted runnables.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class DownloadTask implements Runnable {

    DownloadTask(doubleframedownloadscreen screen, int position, View view, TextView statusText,
            Button downloadingButton, ProgressBar progressbar, ImageView okIcon) {
        this.screen = screen;
        this.position = position;
        this.view = view;
        this.statusText = statusText;
        this.downloadingButton = downloadingButton;
        this.progressbar = progressbar;
        this.okIcon = okIcon;
        bytesDownloaded = 0L;
        totalPercent = 0;
        filePercent = 0;
    }
    final doubleframedownloadscreen screen;
    final int position;
    final View view;
    final TextView statusText;
    final Button downloadingButton;
    final ProgressBar progressbar;
    final ImageView okIcon;
    /**
     * Running byte count over all five files; it is never reset between files.
     */
    long bytesDownloaded;
    /**
     * totalPercent divides the running count by the summed lengths, and filePercent divides the
     * same running count by the current file's length.
     */
    int totalPercent;
    int filePercent;
    String framesDir;
    String icDir;
    String svgDir;
    String svg2Dir;
    String bgsDir;
    String fileName;

    @Override
    public void run() {
        // The index in this array selects the folder and extension in the if chain below, so the
        // order must stay frame PNG, thumbnail, SVG, second SVG, background.
        String urls[] = {screen.framePngUrls.get(position), screen.thumbUrls.get(position),
                screen.frameSvgUrls.get(position), screen.frameSvg2Urls.get(position), screen.bgUrls.get(position)};
        InputStream inputstream = null;
        OutputStream outputstream = null;
        try {
            // Each pass opens the current file's connection plus connections to all five URLs to
            // read their lengths.
            for (int j = 0; j < urls.length; j++) {
                URL fileUrl = new URL(urls[j]);
                URLConnection connection = fileUrl.openConnection();
                connection.connect();
                URL framePngUrl = new URL(urls[0]);
                URLConnection framePngConn = framePngUrl.openConnection();
                framePngConn.connect();
                URL thumbUrl = new URL(urls[1]);
                URLConnection thumbUrlConn = thumbUrl.openConnection();
                thumbUrlConn.connect();
                URL frameSvgUrl = new URL(urls[2]);
                URLConnection frameSvgUrlConn = frameSvgUrl.openConnection();
                frameSvgUrlConn.connect();
                URL frameSvg2Url = new URL(urls[3]);
                URLConnection frameSvg2UrlConn = frameSvg2Url.openConnection();
                frameSvg2UrlConn.connect();
                URL bgUrl = new URL(urls[4]);
                URLConnection bgUrlConn = bgUrl.openConnection();
                bgUrlConn.connect();
                // getContentLength returns -1 when the length is unknown, which shrinks the sum.
                // For example, lengths 100000, 20000, 5000, 5000 and 70000 give 200000, so 50000
                // bytes read makes totalPercent 25.
                int totalFileSize = framePngConn.getContentLength() + thumbUrlConn.getContentLength()
                        + frameSvgUrlConn.getContentLength() + frameSvg2UrlConn.getContentLength()
                        + bgUrlConn.getContentLength();
                int fileSize = connection.getContentLength();
                framesDir = screen.storageDir.getAbsolutePath()
                        + "/LoveRomanticPhotoFrames/doubleframes/data/.frames/";
                icDir = screen.storageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.ic/";
                svgDir = screen.storageDir.getAbsolutePath()
                        + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe/";
                svg2Dir = screen.storageDir.getAbsolutePath()
                        + "/LoveRomanticPhotoFrames/doubleframes/data/.svgframe2/";
                bgsDir = screen.storageDir.getAbsolutePath() + "/LoveRomanticPhotoFrames/doubleframes/data/.bgs/";
                inputstream = new BufferedInputStream(fileUrl.openStream(), 8192);
                // A thumbnail URL ending ".../hearts_01.jpg" gives fileName "hearts_01"; replace
                // removes every ".jpg" in the segment, not only a trailing one.
                fileName = urls[1].substring(urls[1].lastIndexOf('/') + 1, urls[1].length());
                fileName = fileName.replace(".jpg", "");
                outputstream = null;
                // j picks the folder and extension for this stream.
                if (j == 0) {
                    outputstream = new FileOutputStream(framesDir + fileName + ".png");
                } else if (j == 1) {
                    outputstream = new FileOutputStream(icDir + fileName + ".jpg");
                } else if (j == 2) {
                    outputstream = new FileOutputStream(svgDir + fileName + ".svg");
                } else if (j == 3) {
                    outputstream = new FileOutputStream(svg2Dir + fileName + ".svg");
                } else if (j == 4) {
                    outputstream = new FileOutputStream(bgsDir + fileName + ".jpg");
                }
                byte data[] = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputstream.read(data)) != -1) {
                    bytesDownloaded += bytesRead;
                    // The 100L makes the product a long, so large byte counts don't overflow; a
                    // total or file length of 0 throws ArithmeticException, which the catch below
                    // handles as a failed download.
                    totalPercent = (int) ((bytesDownloaded * 100L) / totalFileSize);
                    filePercent = (int) ((bytesDownloaded * 100L) / fileSize);
                    outputstream.write(data, 0, bytesRead);
                    // ProgressUpdater reads totalPercent when it runs on the UI thread, so it may
                    // show a later value than the one at posting time.
                    screen.runOnUiThread(new ProgressUpdater(this));
                    System.out.println("Statusval...." + fileName);
                }
                // Completion is posted once the fifth file's stream has ended, whatever the
                // percentage (it goes negative when the server sends no content length).
                if (j == 4) {
                    screen.runOnUiThread(new DownloadCompleteRunnable(this));
                }
                outputstream.flush();
                outputstream.close();
                inputstream.close();
            }
        } catch (Exception e) {
            Log.d("IIIII", "" + e);
            // The cleanup covers all five targets, because a failure can come after some files are
            // fully written.
            File framePngFile = new File(framesDir + fileName + ".png");
            if (framePngFile.exists()) {
                framePngFile.delete();
            }
            File thumbFile = new File(icDir + fileName + ".jpg");
            if (thumbFile.exists()) {
                thumbFile.delete();
            }
            File svgFile = new File(svgDir + fileName + ".svg");
            if (svgFile.exists()) {
                svgFile.delete();
            }
            File svg2File = new File(svg2Dir + fileName + ".svg");
            if (svg2File.exists()) {
                svg2File.delete();
            }
            File bgFile = new File(bgsDir + fileName + ".jpg");
            if (bgFile.exists()) {
                bgFile.delete();
            }
            // Back on the UI thread, the row is no longer busy, so it shows Install again and
            // another download can start.
            screen.runOnUiThread(new Runnable() {
                public void run() {
                    screen.downloadingFlags.set(position, false);
                    screen.progressList.set(position, 0);
                    screen.downloading = false;
                    screen.adapter.notifyDataSetChanged();
                }
            });
        } finally {
            // Closes whatever streams were open when the loop stopped or failed.
            try {
                if (inputstream != null) inputstream.close();
                if (outputstream != null) outputstream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
