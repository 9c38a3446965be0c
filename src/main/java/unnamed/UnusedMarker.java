/*
 * Declares a final class with an empty body and no members.
 */
package unnamed;

public final class UnusedMarker {
}
