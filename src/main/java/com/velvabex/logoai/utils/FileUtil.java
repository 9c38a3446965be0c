package com.velvabex.logoai.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger3;

/**
 * File helpers: emptying and listing folders, reading bundled assets and saving images to the
 * gallery.
 */
public class FileUtil {

    /**
     * Deletes everything inside the folder at path, sub-folders included, and keeps the folder
     * itself. A path that is missing or not a folder is left alone.
     */
    public static void delAllFile(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                delAllFile(child.getPath());
            }
            if (!child.delete()) {
                Logger3.warn("cannot delete " + child.getPath());
            }
        }
    }

    /**
     * All files under the folder at path, sub-folders searched too. A missing folder gives an
     * empty list.
     */
    public static List<File> readfile(String path) throws IOException {
        List<File> files = new ArrayList<>();
        collectFiles(new File(path).getCanonicalFile(), files);
        return files;
    }

    private static void collectFiles(File dir, List<File> files) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Canonical paths keep a link back to a parent folder from looping.
                File canonical = child.getCanonicalFile();
                String dirPath = dir.getPath() + File.separator;
                if (!dirPath.startsWith(canonical.getPath() + File.separator)) {
                    collectFiles(canonical, files);
                }
            } else if (child.isFile()) {
                files.add(child);
            }
        }
    }

    /** The path part of a URL ("https://host/a/b.txt?x=1" gives "/a/b.txt"); other text as given. */
    public static String getPath(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() != null && uri.getPath() != null ? uri.getPath() : url;
    }

    /** The whole text (UTF-8) of the asset fileName, or null when it cannot be read. */
    public static String readJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger3.error(e.getMessage());
            return null;
        }
    }

    /**
     * Saves bitmap as a PNG in Pictures and makes it visible in the gallery. Returns the content
     * URI (Android 10 and later) or the file path of the saved image, or null when saving failed.
     */
    public static String saveImageToGallery2(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String fileName = "IMG_" + System.currentTimeMillis() + ".png";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    resolver.delete(uri, null, null);
                    return null;
                }
            } catch (IOException e) {
                Logger3.error(e.getMessage());
                resolver.delete(uri, null, null);
                return null;
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            return uri.toString();
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            Logger3.error(e.getMessage());
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file.getPath();
    }
}
