/*
 * Persists a JSONObject in SharedPreferences under the key "superProperties" as its string form,
 * with an empty object as the default.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPropertiesStore extends SharedPrefValue<JSONObject> {

  public SuperPropertiesStore(final Future<SharedPreferences> preferencesFuture) {
        super(preferencesFuture, "superProperties");
    }

    @Override
    void load(final SharedPreferences preferences) {
        String storedValue = preferences.getString(this.key, null);
        // A missing entry falls back to an empty object. Unparseable text prints a stack trace and
        // leaves the current value unchanged.
        if(storedValue == null) {
            set(defaultValue());
        } else {
            try {
                this.value = new JSONObject(storedValue);
            } catch(JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    void write(final SharedPreferences.Editor editor, final JSONObject value) {
        // Putting a null string removes the entry, so the next load falls back to the default.
        String valueString = value == null ? null : value.toString();
        editor.putString(this.key, valueString);
        // apply commits in the background without blocking the caller.
        editor.apply();
    }

    @Override
    JSONObject defaultValue() {
        return new JSONObject();
    }

}
