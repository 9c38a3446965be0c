package unnamed;

/**
 * One link of a singly linked list of chunks: a value and the link after it.
 */
public final class ChunkNode<T> {
    private final T value;

    private ChunkNode<T> next;

    public ChunkNode(T value, ChunkNode<T> next) {
        this.value = value;
        this.next = next;
    }

    public T getValue() {
        return value;
    }

    public ChunkNode<T> getNext() {
        return next;
    }

    public void setNext(ChunkNode<T> next) {
        this.next = next;
    }
}
