package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callbacks operators use when the caller gave none.
 */
public final class EmptyAction {
    /**
     * The error consumer given when the caller gave none: the error goes to {@link
     * RxJavaPlugins#onError}.
     */
    public static final Consumer2<Throwable> ON_ERROR_MISSING = new Consumer2<Throwable>() {
        @Override
        public void accept(Throwable error) {
            RxJavaPlugins.onError(error);
        }
    };

    private EmptyAction() {
    }

    /** Supplies a new, empty {@link ArrayList} of the given capacity on each call. */
    @SuppressWarnings("unchecked")
    public static <U> Callable<U> arrayListSupplier(final int capacity) {
        return (Callable<U>) (Callable<Object>) () -> new ArrayList<Object>(capacity);
    }
}
