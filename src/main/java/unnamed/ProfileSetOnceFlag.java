/*
 * Boolean preference stored under "profileSetOnceProceed". The value is read with a default of
 * false and saved through an editor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class ProfileSetOnceFlag extends SharedPrefValue<Boolean> {

    public ProfileSetOnceFlag(Future<SharedPreferences> preferencesFuture) {
        super(preferencesFuture, "profileSetOnceProceed");
    }

    @Override
    protected void load(SharedPreferences preferences) {
        // A missing key reads as false.
        value = preferences.getBoolean(key, false);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(key, value);
        // apply() writes asynchronously and reports no failure to the caller.
        editor.apply();
    }
}
