/*
 * Queries the device's external image media store through a CursorLoader, newest first, and sorts
 * the returned rows into folders keyed by the parent name of each path. The first folder in the
 * list holds every accepted image under a localized label, and each further folder is created the
 * first time its parent name is seen. When loading finishes, the finished list goes to the
 * listener. An exception during the walk is printed and the listener is not called. A reset does
 * nothing.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dmcbig.mediapicker.R;
import com.dmcbig.mediapicker.entity.Folder;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class ImageFolderLoader extends BaseLoaderCallbacks implements LoaderManager.LoaderCallbacks {

    /**
     * Each column here is read by name in onLoadFinished. If one is dropped, getColumnIndexOrThrow
     * throws, the catch swallows it, and the listener is never called.
     */
    String[] projection = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID
    };

    Context context;
    OnFoldersLoadedListener folderCallback;

    public ImageFolderLoader(Context context, OnFoldersLoadedListener callback) {
        this.context = context;
        this.folderCallback = callback;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {

        Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Null selection and arguments return every image row, sorted by DATE_ADDED descending, so
        // rows arrive newest first.
        return new CursorLoader(
                context,
                queryUri, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {


        try {


            String folderName;
            String mediaPath;
            String mediaName;
            long mediaSize;
            long mediaAddTime;
            int mediaType;
            int mediaId;

            ArrayList<Folder> folders = new ArrayList<>();
            // The catch-all folder sits at index 0, ahead of any per-directory folder.
            Folder folder = new Folder(context.getResources().getString(R.string.all_image));
            folders.add(folder);

            Cursor cursor = (Cursor) data;
            // Rewinds to before the first row so the walk starts at the top even if the cursor was
            // read before.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {


                mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                mediaName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                mediaAddTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE));
                mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));
                mediaId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                // Rows with size 0, or with a null or empty path, are skipped and appear in no
                // folder.
                if (mediaSize < 1 || mediaPath == null  || mediaPath.equals("")) {
                    continue;
                }

                folderName = getParentName(mediaPath);
                Media media = new Media(mediaPath, mediaName, mediaAddTime, mediaType, mediaSize, mediaId, folderName);


                // An accepted image goes into both the catch-all folder and its parent folder, so
                // the per-folder counts add up to the catch-all count.
                folder.addMedias(media);

                // A return of -1 means no folder with this name is in the list yet.
                int index = indexOfFolder(folders, folderName);
                if (index != -1) {
                    Folder newFolder = folders.get(index);
                    newFolder.addMedias(media);

                } else {
                    Folder newFolder = new Folder(folderName);
                    newFolder.addMedias(media);
                    folders.add(newFolder);
                }
            }

            // The cursor belongs to the loader, which closes it.
            folderCallback.onFoldersLoaded(folders);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
