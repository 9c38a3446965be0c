/*
 * Persists a boolean flag under the key "deviceUploadSuccess". It reads false when the key is
 * absent, and writes are applied asynchronously through apply.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class UploadSuccessPreference extends SharedPrefValue<Boolean> {

    public UploadSuccessPreference(Future<SharedPreferences> pref) {
        super(pref, "deviceUploadSuccess");
    }

    @Override
    protected void load(SharedPreferences pref) {
        value = pref.getBoolean(key, false);
    }

    @Override
    protected void write(SharedPreferences.Editor editor, Boolean uploaded) {
        editor.putBoolean(key, uploaded);
        editor.apply();
    }

}
