/*
 * Supplies a Runnable through createRunnable, which is annotated @NotNullArg.
 */
package unnamed;

public interface Runner {
  @NotNullArg Runnable createRunnable();
}
