/*
 * Keeps a weakly referenced set of ImageTarget objects and sends lifecycle calls to each of them.
 * The resumeAll, startAll and disposeAll methods each call one method on every tracked target.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class DisposableSet implements Lifecycle {

    // Weakly held so tracked targets can be collected without being removed.
    private final Set<ImageTarget<?>> items = Collections.newSetFromMap(new WeakHashMap<>());

    public void add(@NonNull ImageTarget<?> target) {
        // Set semantics apply, so adding a target that is equal to one already tracked changes
        // nothing.
        items.add(target);
    }

    public void remove(@NonNull ImageTarget<?> target) {
        items.remove(target);
    }

    @NonNull
    public List<ImageTarget<?>> getItems() {
        return CollectionUtils.snapshot(items);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public void resumeAll() {
        // The loop runs over the result of CollectionUtils.snapshot rather than over the weak set
        // itself.
        for (ImageTarget<?> item : CollectionUtils.snapshot(items)) {
            item.resume();
        }
    }

    @Override
    public void startAll() {
        for (ImageTarget<?> item : CollectionUtils.snapshot(items)) {
            item.start();
        }
    }

    @Override
    public void disposeAll() {
        for (ImageTarget<?> item : CollectionUtils.snapshot(items)) {
            item.dispose();
        }
    }
}
