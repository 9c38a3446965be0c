package unnamed;

import com.dmcbig.mediapicker.entity.Folder;
import java.io.File;
import java.util.ArrayList;

/**
 * Helpers for the loaders that sort media into folders.
 */
public abstract class BaseLoaderCallbacks {
    /** The name of the folder that holds the file at path, or "" when the path has none. */
    public String getParentName(String path) {
        File parent = new File(path).getParentFile();
        return parent == null ? "" : parent.getName();
    }

    /** The index of the first folder with the given name, or -1. */
    public int indexOfFolder(ArrayList<Folder> folders, String name) {
        for (int i = 0; i < folders.size(); i++) {
            Folder folder = folders.get(i);
            if (name == null ? folder.name == null : name.equals(folder.name)) {
                return i;
            }
        }
        return -1;
    }
}
