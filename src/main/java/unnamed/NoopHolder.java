/*
 * Final class that declares no members and carries no state or behavior.
 */
package unnamed;

public final class NoopHolder {
}
