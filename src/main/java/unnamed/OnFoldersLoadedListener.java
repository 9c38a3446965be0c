/*
 * Callback interface whose one method receives a list of media folders.
 */
package unnamed;

import com.dmcbig.mediapicker.entity.Folder;

import java.util.ArrayList;

public interface OnFoldersLoadedListener {
    void onFoldersLoaded(ArrayList<Folder> mediaFolders);
}
