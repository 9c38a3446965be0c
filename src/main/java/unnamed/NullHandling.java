/*
 * Five constants naming how a null value is to be treated.
 */
package unnamed;

public enum NullHandling {
   SET,
   SKIP,
   FAIL,
   AS_EMPTY,
   DEFAULT;
}
