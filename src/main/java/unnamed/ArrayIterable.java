/*
 * Lets a for-each loop walk an array, using the iterator of a fixed-size list view over that same
 * array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Iterates over the elements of an array.
 */
public final class ArrayIterable<T> implements Iterable<T> {
    private final T[] array;

    public ArrayIterable(T[] array) {
        this.array = array;
    }

    @Override
    public Iterator<T> iterator() {
        return Arrays.asList(array).iterator();
    }
}
