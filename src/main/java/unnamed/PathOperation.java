package unnamed;

import android.graphics.Path;

/**
 * One change to a path, kept in a {@link PathModifierChain}.
 */
public interface PathOperation {

    void apply(Path path);
}
