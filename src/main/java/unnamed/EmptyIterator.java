/*
 * An iterator that never has an element, shared as one instance for every element type.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator with no elements; one shared instance. Written from its callers.
 */
public final class EmptyIterator<T> implements Iterator<T> {
    private static final EmptyIterator<Object> INSTANCE = new EmptyIterator<Object>();

    private EmptyIterator() {
    }

    /**
     * The unchecked cast cannot go wrong at run time, because no element of any type is ever
     * returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> Iterator<T> getInstance() {
        return (Iterator<T>) INSTANCE;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public T next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        // There is never a last returned element to remove.
        throw new IllegalStateException();
    }
}
