package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Gives the handler of the main thread.
 */
public final class MainHandlerProvider {

    private static volatile Handler handler;

    private MainHandlerProvider() {
    }

    /** The main thread's handler, made on first use. */
    public static Handler get() {
        if (handler == null) {
            synchronized (MainHandlerProvider.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
