/*
 * Provides a background Executor and a main-thread Handler. DEFAULT creates each one lazily on its
 * first call and then reuses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public interface Threads {
    Threads DEFAULT = new Threads() {
        private Handler handler;
        private Executor executor;

        @Override
        public Executor getExecutor() {
            if (executor == null) {
                // A cached pool reuses idle threads and starts new ones on demand.
                executor = Executors.newCachedThreadPool();
            }
            return executor;
        }

        @Override
        public Handler getHandler() {
            if (handler == null) {
                // Bound to the main looper, so posted work runs on the main thread.
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    };

    Executor getExecutor();

    Handler getHandler();
}
