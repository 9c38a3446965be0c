/*
 * Fakes the device's photo gallery for the media picker, with the static PHOTOS list as the state
 * that the test code and the provider share. takePhoto draws a small PNG into shared Pictures,
 * allows all-files access and registers Media under the MediaStore authority. Media answers
 * queries with one row per listed file and gives ids that are list positions plus one. It opens
 * files by that id, and insert appends a file so that pictures the app saves are listed too.
 * pickFirst opens the picker an activity asked for, taps its first item and done, and delivers the
 * picker's result back to the asker.
 */
package com.velvabex.logoai.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import com.dmcbig.mediapicker.PickerActivity;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The device's photos as the media picker sees them: a MediaStore holding the photos a test takes. */
public final class Gallery {
    /**
     * Used both by test code and by the provider, so every access holds this list's lock; position
     * i here is MediaStore id i + 1.
     */
    private static final List<File> PHOTOS = new ArrayList<>();

    private Gallery() {
    }

    /**
     * The one photo of the gallery (a figure on a plain background), in the shared Pictures
     * folder and listed in the MediaStore; all-files access is turned on, as the user does in the
     * settings page the app opens.
     */
    public static File takePhoto(String name) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Allowing MANAGE_EXTERNAL_STORAGE for the app's uid makes a later check of that op see it
        // allowed, with no settings page involved.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name gets ".png" appended, and calling again with the same name overwrites the file.
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(120, 80, 60));
        canvas.drawCircle(60, 60, 30, paint);
        canvas.drawRect(25, 95, 95, 160, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        synchronized (PHOTOS) {
            // Clearing first keeps the gallery at one photo, so the picker's first item, and
            // MediaStore id 1, is the file returned here.
            PHOTOS.clear();
            PHOTOS.add(file);
        }
        // The provider is registered only after PHOTOS is filled, so the first query through the
        // content resolver already sees this photo.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        return file;
    }

    /** How many pictures the gallery holds. */
    public static int photos() {
        synchronized (PHOTOS) {
            return PHOTOS.size();
        }
    }

    /** In the picker that {@code from} opened: taps the first photo, then done; hands the pick back. */
    public static void pickFirst(AppDriver app, Activity from) throws Exception {
        // The request is read with peek before follow consumes the started intent, because
        // receiveResult needs that same Intent to match the pending request.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        Activity picker = app.follow(from);
        if (!(picker instanceof PickerActivity)) {
            throw new AssertionError("the media picker did not open: " + picker);
        }
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The picker fills its grid in the background, so this polls for up to 10 s until the
        // adapter reports at least one item.
        app.idleUntil(() -> grid.getAdapter().getCount() > 0);
        // getView builds a fresh item view for position 0, and performItemClick hands it, with id
        // 0, to the grid's item listener.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The first Button in a depth-first walk of the picker's window is taken as the done
        // button.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // Delivers the picker's result code and intent to from as if the picker had returned; idle
        // then runs whatever that delivery queued.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.idle();
    }

    /** What the picker hands back for one picked image, for a test that answers the picker itself. */
    public static Intent picked(File file) {
        // This Media is the picker library's entity type, not the provider nested below, hence the
        // full name; the list travels in the select_result extra.
        ArrayList<com.dmcbig.mediapicker.entity.Media> media = new ArrayList<>();
        // lastModified is in milliseconds and is divided by 1000 to give seconds, the same unit as
        // the provider's DATE_ADDED column.
        media.add(new com.dmcbig.mediapicker.entity.Media(file.getPath(), file.getName(), file.lastModified() / 1000, 1, file.length(), 1, file.getParentFile().getName()));
        return new Intent().putParcelableArrayListExtra("select_result", media);
    }

    /**
     * Depth-first and pre-order: the view is tested before its children, and children go in index
     * order, so the first match in layout order wins; null if none matches.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The MediaStore: lists the photos taken here. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection, arguments and sort order are all ignored: every query gets
            // these five columns for every listed photo.
            String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};
            MatrixCursor cursor = new MatrixCursor(columns);
            synchronized (PHOTOS) {
                for (int i = 0; i < PHOTOS.size(); i++) {
                    File f = PHOTOS.get(i);
                    // Ids start at 1 (index plus one), matching openFile's lookup; for example,
                    // the single photo from takePhoto is row id 1.
                    cursor.addRow(new Object[]{i + 1, f.getAbsolutePath(), f.getName(), f.lastModified() / 1000, f.length()});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /** A new picture saved by the app: a file in Pictures, listed from now on. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Only DISPLAY_NAME is read from the values, and no file is written here: the entry
            // just points at a path in Pictures.
            File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            synchronized (PHOTOS) {
                PHOTOS.add(file);
                // The size is read under the same lock as the add, so the id equals the new index
                // plus one; after takePhoto's one photo, the first insert returns id 2.
                return ContentUris.withAppendedId(uri, PHOTOS.size());
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file;
            synchronized (PHOTOS) {
                // Id n maps back to index n - 1, so an id outside 1 to the list size makes the
                // list lookup throw.
                file = PHOTOS.get((int) ContentUris.parseId(uri) - 1);
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
