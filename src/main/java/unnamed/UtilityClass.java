/*
 * Declares a final class with only a private constructor, so outside code cannot create instances.
 */
package unnamed;

public final class UtilityClass {

    private UtilityClass() {
    }

}
