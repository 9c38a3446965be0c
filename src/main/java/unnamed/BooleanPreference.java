/*
 * Persists one boolean under the "enableFlag" key in SharedPreferences obtained through a Future,
 * filling in the base class's load and write steps.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class BooleanPreference extends SharedPrefValue<Boolean> {

  public BooleanPreference(Future<SharedPreferences> preferences) {
    super(preferences,"enableFlag");
  }


  @Override
  protected void load(final SharedPreferences preferences) {
    // A key that is absent reads as true.
    value = preferences.getBoolean(key, true);
  }

  @Override
  protected void write(final SharedPreferences.Editor editor, Boolean newValue) {
    editor.putBoolean(key, newValue);
    editor.apply();
  }

}
