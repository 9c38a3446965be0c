/*
 * Declares a single boolean query, isEnabled, for implementing types to answer.
 */
package unnamed;

public interface Enableable {
   boolean isEnabled();
}
