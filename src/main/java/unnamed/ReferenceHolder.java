package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

/**
 * Holders of references that callbacks go through.
 */
public final class ReferenceHolder {
    private ReferenceHolder() {
    }

    /**
     * The callback given to a {@code CompletionStage}: it hands the outcome to the consumer it
     * holds, if it still holds one; clearing it drops the outcome.
     */
    public static final class WhenCompleteReference<T> extends AtomicReference<BiConsumer<T, Throwable>>
            implements BiConsumer<T, Throwable> {
        private static final long serialVersionUID = 1L;

        @Override
        public void accept(T t, Throwable throwable) {
            BiConsumer<T, Throwable> consumer = get();
            if (consumer != null) {
                consumer.accept(t, throwable);
            }
        }
    }
}
