/*
 * Integer-valued SharedPrefValue: load reads the stored int, or the constructor default when the
 * key is absent, and write stores it through the editor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class IntPreference extends SharedPrefValue<Integer> {

    private final int defaultValue;

    public IntPreference(Future<SharedPreferences> preferences, int defaultValue) {
        super(preferences, "flushBulkSize");
        this.defaultValue = defaultValue;
    }

    @Override
    void load(SharedPreferences preferences) {
        value = preferences.getInt(key, defaultValue);
    }

    @Override
    void write(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(key, value);
        // apply persists the change in the background without blocking the caller.
        editor.apply();
    }
}
