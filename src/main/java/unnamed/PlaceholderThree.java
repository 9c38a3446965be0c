/*
 * Final class declaring no fields or methods, just an implicit public constructor.
 */
package unnamed;

public final class PlaceholderThree {
}
