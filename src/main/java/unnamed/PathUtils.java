package unnamed;

import android.graphics.Path;

/**
 * Path helpers.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** Applies operation to path. */
    public static void applyOperation(Path path, PathOperation operation) {
        operation.apply(path);
    }
}
