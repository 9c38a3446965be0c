/*
 * Final class with no declared members or behavior.
 */
package unnamed;

public final class StaticHelper {
}
