/*
 * Reads and writes string entries in the fixed private preference file cu_auth. Any exception is
 * printed and swallowed, so neither method throws to its caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AuthPrefs {

    public static String getAuthValue(Context ctx, String paramName) {
        try {
            final SharedPreferences pref = ctx.getSharedPreferences("cu_auth", Context.MODE_PRIVATE);
            // A missing key and any failure both return the same fallback, so callers cannot tell
            // an absent entry from a stored empty one.
            return pref.getString(paramName, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void putAuthValue(Context ctx, String paramName, String value) {
        try {
            final SharedPreferences pref = ctx.getSharedPreferences("cu_auth", Context.MODE_PRIVATE);
            final SharedPreferences.Editor edit = pref.edit();
            edit.putString(paramName, value);
            // commit writes synchronously and its boolean result is ignored, so a failed write is
            // silent.
            edit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
