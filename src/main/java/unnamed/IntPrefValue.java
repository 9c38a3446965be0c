/*
 * Int preference built on SharedPrefValue, always stored under the key flushInterval; the
 * constructor's default is used when nothing is stored.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class IntPrefValue extends SharedPrefValue<Integer> {
   private final int defaultValue;

   public IntPrefValue(Future<SharedPreferences> loadFuture, int defaultValue) {
      super(loadFuture, "flushInterval");
      this.defaultValue = defaultValue;
   }

   @Override
   void load(SharedPreferences prefs) {
      // getInt never yields null, so after one successful load, get stops reloading.
      this.value = prefs.getInt(this.key, this.defaultValue);
   }

   @Override
   void write(SharedPreferences.Editor editor, Integer objectValue) {
      editor.putInt(this.key, objectValue);
      editor.apply();
   }
}
