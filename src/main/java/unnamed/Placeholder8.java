/*
 * Empty final class with no members; it declares only the type.
 */
package unnamed;

public final class Placeholder8 {
}
