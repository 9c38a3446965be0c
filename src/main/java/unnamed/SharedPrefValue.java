/*
 * Caches one SharedPreferences entry in memory, with the preferences loaded through a Future. get
 * loads the stored value on first use, and set stores it in memory and then writes through an
 * editor. Both lock on loadFuture, so loading and writing never interleave. The base class handles
 * the value as a String; subclasses override load and write for other types.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class SharedPrefValue<T> {
   final String key;
   private final Future<SharedPreferences> loadFuture;
   protected T value;

   SharedPrefValue(Future<SharedPreferences> loadFuture, String key) {
      this.loadFuture = loadFuture;
      this.key = key;
   }

   private SharedPreferences.Editor getEditor() {
      SharedPreferences prefs = null;

      try {
         // A failed or interrupted load is printed and yields no editor, so set then keeps the
         // value only in memory.
         prefs = this.loadFuture.get();
      } catch (InterruptedException | ExecutionException e) {
         e.printStackTrace();
      }

      return prefs != null ? prefs.edit() : null;
   }

   public void set(T newValue) {
      this.value = newValue;
      synchronized(this.loadFuture) {
         SharedPreferences.Editor editor = this.getEditor();
         if (editor != null) {
            this.write(editor, this.value);
         }

      }
   }

   T defaultValue() {
      return null;
   }

   public T get() {
      // Null means not loaded yet, so a value that is null both in storage and by default is
      // looked up again on every call.
      if (this.value == null) {
         synchronized(this.loadFuture) {
            SharedPreferences prefs = null;

            try {
               prefs = this.loadFuture.get();
            } catch (InterruptedException | ExecutionException e) {
               e.printStackTrace();
            }

            if (prefs != null) {
               this.load(prefs);
            }
         }
      }

      return this.value;
   }

   void load(SharedPreferences prefs) {
      String result = prefs.getString(this.key, (String)null);
      if (result == null) {
         // Runs inside get's lock; set takes the same monitor again, which Java's reentrant locks
         // allow.
         this.set(this.defaultValue());
      } else {
         this.value = (T) result;
      }

   }

   void write(SharedPreferences.Editor editor, T objectValue) {
      editor.putString(this.key, (String) objectValue);
      editor.apply();
   }
}
