package unnamed;

import androidx.annotation.NonNull;
import android.database.sqlite.SQLiteCursor;
import android.os.Build;

/**
 * Helper for accessing features in {@link android.database.sqlite.SQLiteCursor} in a backwards
 * compatible fashion.
 */
public final class SQLiteCursorCompat {

    private SQLiteCursorCompat() {
        // This class is not instantiable.
    }

    /**
     * Set a hint for the sqlite implementation that this cursor's results
     * will be accessed in a forwards-only fashion. Does nothing below API level 28.
     *
     * @param cursor The sqlite cursor.
     * @param forwardOnly Whether the window should be fill forward only.
     */
    public static void setFillWindowForwardOnly(@NonNull SQLiteCursor cursor, boolean forwardOnly) {
        // Below API 28 the hint is silently skipped, because the cursor method is only present
        // from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Impl.setFillWindowForwardOnly(cursor, forwardOnly);
        }
    }

    /**
     * Calls that are only made on API level 28 and above.
     */
    @RequiresApi(28)
    static class Api28Impl {

        private Api28Impl() {
            // This class is not instantiable.
        }

        /**
         * Keeping the API 28 call in its own class, not inlined, means older runtimes never
         * resolve the missing method when loading SQLiteCursorCompat.
         */
        @DoNotInline
        static void setFillWindowForwardOnly(SQLiteCursor sqLiteCursor, boolean fillWindowForwardOnly) {
            sqLiteCursor.setFillWindowForwardOnly(fillWindowForwardOnly);
        }

    }
}
