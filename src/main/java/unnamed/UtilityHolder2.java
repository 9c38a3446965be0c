/*
 * Final class with no members; only its implicit public constructor exists.
 */
package unnamed;

public final class UtilityHolder2 {
}
