/*
 * Accumulates elements held in arrays of type T as a linked chain of filled arrays, so earlier
 * data is not copied again while the collection grows. The caller fills the array it holds, passes
 * it with its fill count to append, and goes on filling the larger array that append returns.
 * copyInto then joins every chunk and the last partly filled array into one array of exact length.
 * takeBuffer clears the chain and hands back the last chunk's array for reuse.
 */
package unnamed;

public abstract class ChunkedArrayList<T> {
    protected T buffer;

    protected Chunk<T> head;

    protected Chunk<T> tail;

    protected int size;

    protected abstract T newArray(int capacity);

    public int getSize() {
        return size;
    }

    /**
     * Chunks are copied in link order, then the first tailSize slots of defaultArray. For example,
     * chunks of 12 and 24 plus a tailSize of 5 give a 41-slot array. The length check confirms
     * that the chunk counts add up to size.
     */
    public T copyInto(T defaultArray, int tailSize) {
        int sz = size + tailSize;
        T array = newArray(sz);
        Chunk<T> head = this.head;
        int offset = 0;

        while (head != null) {
            offset = head.copyTo(array, offset);
            head = head.getNext();
        }

        System.arraycopy(defaultArray, 0, array, offset, tailSize);

        offset += tailSize;

        if (offset != sz) {
            throw new IllegalStateException("Should have gotten " + sz + " entries, got " + offset);
        }

        return array;
    }

    /**
     * reset keeps the tail chunk's array in buffer before the chain is dropped. The array handed
     * back keeps its old contents, and a new 12-slot array is made only when no array has been
     * kept.
     */
    public T takeBuffer() {
        reset();
        T n = buffer;
        if (buffer == null) {
            n = newArray(INITIAL_SIZE);
        }
        return n;
    }

    // Stores the filled array as a chunk and returns a larger one to fill next
    public final T append(T array, int size) {
        Chunk<T> h = new Chunk<T>(array, size);

        if (head == null) {
            head = h;
            tail = h;
        } else {
            tail.setNext(h);
            tail = h;
        }

        this.size += size;

        // Growth is based on this chunk's count, not on the running total: 12 gives 24, while
        // 16384 gives 20480, a quarter more.
        int newSize = size >= GROWTH_THRESHOLD ? size + (size >> 2) : size + size;
        return newArray(newSize);
    }

    protected void reset() {
        if (tail != null) {
            buffer = tail.getArray();
        }

        tail = null;
        head = null;
        size = 0;
    }

    static final int INITIAL_SIZE = 12;

    static final int GROWTH_THRESHOLD = 16 * 1024;

    static final int MAX_SIZE = 256 * 1024;

    protected ChunkedArrayList() {
    }

    static final class Chunk<T> {
        final T array;

        final int count;

        Chunk<T> next;

        public Chunk(T array, int count) {
            this.array = array;
            this.count = count;
        }

        public Chunk<T> getNext() {
            return next;
        }

        public int copyTo(T target, int offset) {
            System.arraycopy(array, 0, target, offset, count);
            return offset + count;
        }

        /**
         * A chunk can be linked only once, and a second link throws.
         */
        public void setNext(Chunk<T> h) {
            if (next != null) {
                throw new IllegalStateException();
            }
            next = h;
        }

        public T getArray() {
            return array;
        }
    }
}
