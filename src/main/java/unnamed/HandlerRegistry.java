/*
 * Keeps an ordered list of class-to-processor pairs and finds the processor for a data class by
 * scanning that list front to back. An entry matches when its class is the same as, or a supertype
 * of, the requested class, and the first match wins. Because register appends, later registrations
 * lose to earlier ones, while registerFirst prepends to take priority. All three public methods
 * synchronize on the registry, so registration and lookup can happen on different threads.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {

  private final List<Entry<?>> entries = new ArrayList<>();

  public synchronized <Z> void register(@NonNull Class<Z> dataClass, @NonNull RequestProcessor<Z> handleProcessor) {
    entries.add(new Entry<>(dataClass, handleProcessor));
  }

  public synchronized <Z> void registerFirst(@NonNull Class<Z> dataClass, @NonNull RequestProcessor<Z> handleProcessor) {
    // Index 0 puts this entry ahead of every existing one, so getListener reaches it before any
    // earlier registration.
    entries.add(0, new Entry<>(dataClass, handleProcessor));
  }

  /**
   * Returns the first processor registered for a class assignable from the given one, or null.
   */
  @Nullable
  public synchronized <Z> RequestProcessor<Z> getListener(@NonNull Class<Z> dataClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      Entry<?> current = entries.get(i);
      if (current.accepts(dataClass)) {
        return (RequestProcessor<Z>) current.listener;
      }
    }
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> type;
    final RequestProcessor<T> listener;

    Entry(@NonNull Class<T> type, @NonNull RequestProcessor<T> handleProcessor) {
      this.type = type;
      this.listener = handleProcessor;
    }

    boolean accepts(@NonNull Class<?> dataClass) {
      return type.isAssignableFrom(dataClass);
    }
  }

}
