/*
 * Enumerates two detail levels, NONE then FULL, in ordinal order.
 */
package unnamed;

public enum DetailLevel {

    NONE,

    FULL,
}
