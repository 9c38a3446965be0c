package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores access codes in the shared preferences that {@code AccessCodeUtils.clearAccessCodes}
 * clears.
 */
public final class AuthCache {

    private static final String PREF_NAME = "cuAuthCacheName";

    private AuthCache() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Stores value under key and says whether it was written. */
    public static boolean put(Context context, String key, String value) {
        return prefs(context).edit().putString(key, value).commit();
    }

    /** The value stored under key, or null. */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }
}
