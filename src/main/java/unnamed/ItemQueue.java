/*
 * Declares a queue of non-null items that can also compare two items for equality.
 */
package unnamed;

public interface ItemQueue<T> {
    boolean offer(@NotNullValue T obj);

    boolean isEmpty();

    void clear();

    @NullableValue
    T poll() throws Throwable;

    boolean isEqualItems(@NotNullValue T obj, @NotNullValue T obj2);
}
