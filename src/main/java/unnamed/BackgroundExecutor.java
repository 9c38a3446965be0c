/*
 * Holds a static single-thread executor, created when the class initializes; calling the empty
 * warmUp forces that initialization.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
  private static ExecutorService executor = Executors.newSingleThreadExecutor();

  public static void warmUp() {
  }

}
