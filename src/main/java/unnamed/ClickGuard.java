package unnamed;

import android.os.SystemClock;

/**
 * Drops repeated clicks: a click is allowed only when the last allowed one is at least
 * MIN_INTERVAL_MS ago. One guard is shared by all screens.
 */
public final class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean canClick() {
        return isAllowed();
    }
}
