/*
 * Declares a final class without members, so it cannot be subclassed.
 */
package unnamed;

public final class EmptyToken {}
