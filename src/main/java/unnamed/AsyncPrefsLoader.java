/*
 * Loads a named private SharedPreferences file off the calling thread. Each call to loadPrefs
 * wraps the lookup in a PrefsCallable, puts it in a FutureTask, and queues it on this instance's
 * single worker. The caller gets the task back as a Future, whose get blocks until the preferences
 * are loaded.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class AsyncPrefsLoader {

    /**
     * There is one worker thread per loader, so queued loads run one at a time in the order they
     * were submitted.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private static class PrefsCallable implements Callable<SharedPreferences> {

        private final Context context;
        private final String prefsName;

        public PrefsCallable(Context context, String prefsName) {
            this.context = context;
            this.prefsName = prefsName;
        }

        @Override
        public SharedPreferences call() {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
    }

    public Future<SharedPreferences> loadPrefs(Context context, String prefsName) {
        PrefsCallable callable = new PrefsCallable(context, prefsName);
        FutureTask<SharedPreferences> task = new FutureTask<>(callable);
        // The task is returned unstarted and may still be queued, so the caller must not assume
        // the load is done.
        executor.execute(task);
        return task;
    }
}
