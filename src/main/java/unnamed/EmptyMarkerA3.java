/*
 * Final class with no members; it declares only a type.
 */
package unnamed;

public final class EmptyMarkerA3 {
}
