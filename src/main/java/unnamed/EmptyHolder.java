/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package unnamed;

public final class EmptyHolder {
}
