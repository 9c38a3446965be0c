/*
 * Declares an empty final class that has no members and cannot be subclassed.
 */
package unnamed;

public final class ConstantsHolder3 {
}
