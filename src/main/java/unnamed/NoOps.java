/*
 * Holds one shared Runnable whose run does nothing, for callers needing a callback.
 */
package unnamed;

/**
 * Callbacks that do nothing.
 */
public final class NoOps {
    public static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {
        }
    };

    private NoOps() {
    }
}
