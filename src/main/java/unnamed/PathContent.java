package unnamed;

import android.graphics.Path;

/**
 * Content that has a path.
 */
public interface PathContent extends Content {

    Path getPath();
}
