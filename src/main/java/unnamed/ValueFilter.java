/*
 * Tests a ToastData value and returns true when the value is accepted.
 */
package unnamed;

public interface ValueFilter {
    boolean accept(ToastData value);
}
