package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Loading UI of a screen or dialog, and delayed work on the main thread. The dialog methods do
 * nothing by default; a class that shows a loading dialog overrides them.
 */
public interface LoadingView {

    Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    default void showDialog() {
    }

    default void showDialogWithText(String text) {
    }

    default void hideDialog() {
    }

    /** Runs action on the main thread. */
    default boolean post(Runnable action) {
        return MAIN_HANDLER.post(action);
    }

    /** Runs action on the main thread after delayMillis. */
    default boolean postDelayed(Runnable action, long delayMillis) {
        return MAIN_HANDLER.postDelayed(action, delayMillis);
    }
}
