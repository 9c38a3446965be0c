/*
 * Filter that decides whether to accept a single boolean value.
 */
package unnamed;

public interface BooleanFilter extends Filter {
   boolean accept(boolean value);
}
