/*
 * Fetches a URL over HTTP and streams the body into a file, reporting progress, success or failure
 * to a listener. One lazily made instance owns a handler bound to the main looper, and every
 * listener call is posted through it, so callbacks run on the main thread. downloadVideoToGallery
 * wraps download: it builds the URL and the Movies target, and on success has the media scanner
 * index the file before passing the result on.
 */
package com.velvabex.logoai.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.TaskExecutor;

/**
 * Downloads files on a background thread. The listener is called on the main thread.
 */
public class DownloadUtil {

    /**
     * Progress calls come first, then a success or a failure call.
     */
    public interface OnDownloadListener {
        /** The file has been written completely. */
        default void onDownloadSuccess(File file) {
        }

        /** Progress from 0 to 100; only sent when the server gives the length. */
        void onDownloading(int progress);

        /**
         * Gets the MalformedURLException for a bad URL, an IOException when the folder cannot be
         * made or the status is not 200, or any other exception thrown while connecting or
         * copying.
         */
        void onDownloadFailed(Exception e);
    }

    private static DownloadUtil instance;
    /**
     * Each post runs its listener call on the main thread, whichever thread posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Downloads a video into the shared Movies folder (the caller holds the storage permission)
     * and has the media scanner add it to the gallery.
     */
    public static void downloadVideoToGallery(final Context context, String videoUrl, String fileName, final OnDownloadListener listener) {
        // Kept for the scan in the success callback, which runs after this method has returned.
        final Context appContext = context.getApplicationContext();
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        URL url;
        // A bad URL is reported through the same handler, so the listener sees the failure on the
        // main thread as it would from download.
        try {
            url = new URL(videoUrl);
        } catch (MalformedURLException e) {
            get().mainHandler.post(() -> listener.onDownloadFailed(e));
            return;
        }
        get().download(url, dir, fileName, new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Indexes the file as video/mp4 so it shows in the gallery, before the caller's
                // own success callback runs.
                MediaScannerConnection.scanFile(appContext, new String[]{file.getAbsolutePath()}, new String[]{"video/mp4"}, null);
                listener.onDownloadSuccess(file);
            }

            @Override
            public void onDownloading(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                listener.onDownloadFailed(e);
            }
        });
    }

    /**
     * Downloads url to dirPath/fileName, making the folder if needed. A partly written file is
     * deleted when the download fails.
     */
    public void download(final URL url, final String dirPath, final String fileName, final OnDownloadListener listener) {
        // The method returns at once; results come back only through mainHandler.
        TaskExecutor.execute(() -> {
            File dir = new File(dirPath);
            File file = new File(dir, fileName);
            HttpURLConnection connection = null;
            // Set just before the output file is opened, so a failure on the folder, connection or
            // status leaves any existing file at this path untouched.
            boolean writing = false;
            try {
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dirPath);
                }
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(60000);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + code);
                }
                // Is -1 when the server sends no length, and then no progress is reported.
                long total = connection.getContentLengthLong();
                writing = true;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Truncated percentage: with total 20000 and the first 8192 bytes
                            // read, 8192*100/20000 gives 40.
                            final int progress = (int) (done * 100 / total);
                            // One call per new percentage rather than one per buffer.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                }
                // Posted after try-with-resources has closed both streams, so the file is complete
                // when the listener sees it.
                mainHandler.post(() -> listener.onDownloadSuccess(file));
            } catch (final Exception e) {
                // The FileOutputStream has already truncated any earlier content here, so the
                // partial file is removed.
                if (writing && file.exists()) {
                    file.delete();
                }
                mainHandler.post(() -> listener.onDownloadFailed(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
