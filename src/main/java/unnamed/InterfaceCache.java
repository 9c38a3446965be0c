package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps class triples to interface lists. Every map access holds the cache lock.
 */
public class InterfaceCache {
    private final AtomicReference<ClassTripleKey> cachedKey = new AtomicReference<>();
    private final ArrayMap<ClassTripleKey, List<Class<?>>> cache = new ArrayMap<>();

    /**
     * Clears the cache.
     */
    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Adds the provided interfaces to the cache against the given exactClass, fixedClass,
     * and additionalClass.
     */
    public void put(
            @NonNull Class<?> exactClass,
            @NonNull Class<?> fixedClass,
            @NonNull Class<?> additionalClass,
            @NonNull List<Class<?>> interfaces) {
        synchronized (cache) {
            cache.put(new ClassTripleKey(exactClass, fixedClass, additionalClass), interfaces);
        }
    }

    /**
     * Retrieves any cached interfaces for the given exactClass, fixedClass, and additionalClass,
     * or returns {@code null} if none are cached.
     */
    @Nullable
    public List<Class<?>> get(@NonNull Class<?> exactClass, @NonNull Class<?> fixedClass,
                              @NonNull Class<?> additionalClass) {
        // Reuses one key object between lookups. getAndSet(null) hands it to a single caller, and
        // concurrent callers build a fresh key.
        ClassTripleKey key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(exactClass, fixedClass, additionalClass);
        } else {
            key.set(exactClass, fixedClass, additionalClass);
        }
        final List<Class<?>> cached;
        synchronized (cache) {
            cached = cache.get(key);
        }
        // The pooled key is returned only after the lookup ends. It is never stored in the map,
        // because put always creates its own key.
        cachedKey.set(key);
        return cached;
    }
}
