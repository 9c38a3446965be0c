package unnamed;

import androidx.annotation.NonNull;

/**
 * The marker of a bullet list item at the given nesting level.
 */
public class BulletSpan {
    private final RequestExecutor executor;
    private final int level;

    public BulletSpan(@NonNull RequestExecutor executor, int level) {
        this.executor = executor;
        this.level = level;
    }
}
