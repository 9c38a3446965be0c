package unnamed;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Collects object arrays as a linked list of chunks and joins them with a
 * final, partly filled array on demand.
 */
public final class ChunkedObjectBuffer {
	/**
	 * Chunks shorter than this get a follow-up array of twice their length.
	 */
	private static final int MAX_DOUBLING_SIZE = 16384;
	/**
	 * Chunks shorter than this (and not shorter than MAX_DOUBLING_SIZE) get a
	 * follow-up array a quarter longer; longer chunks get one of the same length.
	 */
	private static final int MAX_GROWTH_SIZE = 1 << 18;
	private ChunkNode<Object[]> head, tail;
	private Object[] buffer;

	/**
	 * The total length of all appended chunks.
	 */
	private int size;

	public int getSize() {
		return this.size;
	}

	/**
	 * Copies all chunks followed by the first {@code tailSize} elements of
	 * {@code tail} into {@code dst}, which must hold exactly {@code size}
	 * elements in total. This operation does not perform {@code reset()}.
	 */
	protected final void copyAllTo(Object dst, int size, Object[] tail, int tailSize) {
		int offset = 0;
		ChunkNode<Object[]> next = this.head;
		for (; next != null; next = next.getNext()) {
			Object[] pair = next.getValue();
			int pairSize = pair.length;
			System.arraycopy(pair, 0, dst, offset, pairSize);
			offset += pairSize;
		}
		System.arraycopy(tail, 0, dst, offset, tailSize);
		offset += tailSize;
		// Guards the caller's size: chunks plus tail must fill dst exactly, no more and no fewer.
		if (offset != size) {
			throw new IllegalStateException("Should have gotten " + size + " entries, got " + offset);
		}
	}

	/**
	 * Adds the elements of all chunks, then the first {@code sei} elements of
	 * {@code src}, to {@code dst} and resets this buffer.
	 */
	public void drainTo(Object[] src, int sei, List<Object> dst) {
		for (ChunkNode<Object[]> next = this.head; next != null; next = next.getNext()) {
			Object[] elements = next.getValue();
			int sizeNow = elements.length;
			for (int j = 0; j < sizeNow; ++j) {
				dst.add(elements[j]);
			}
		}
		for (int j = 0; j < sei; ++j) {
			dst.add(src[j]);
		}
		// After the reset, the last chunk is kept as the reusable buffer.
		this.reset();
	}

	/**
	 * Joins all chunks and the first sei elements of tail into a new array of exactly size + sei
	 * elements, then resets.
	 */
	public Object[] toArray(Object[] tail, int sei) {
		int size = this.size + sei;
		Object[] dst = new Object[size];
		this.copyAllTo(dst, size, tail, sei);
		this.reset();
		return dst;
	}

	/**
	 * Appends {@code next} to the linked list of chunks and returns a new
	 * array for the following elements: twice as long as {@code next} below
	 * {@code MAX_DOUBLING_SIZE}, a quarter longer below
	 * {@code MAX_GROWTH_SIZE}, and of the same length beyond that.
	 */
	public Object[] appendChunk(Object[] next) {
		ChunkNode<Object[]> newNode = new ChunkNode<>(next, null);
		if (this.head == null) {
			this.head = newNode;
			this.tail = newNode;
		} else {
			// There are definitely existing buffers.
			this.tail.setNext(newNode);
			this.tail = newNode;
		}
		int nextLength = next.length;
		this.size += nextLength;
		int nextNewLength;
		// Examples: 100 grows to 200, 20000 grows to 25000, and 300000 stays at 300000.
		if (nextLength < MAX_DOUBLING_SIZE)
			nextNewLength = nextLength + nextLength;
		else if (nextLength < MAX_GROWTH_SIZE)
			nextNewLength = nextLength + (nextLength >> 2);
		else
			nextNewLength = nextLength;

		return new Object[nextNewLength];
	}

	public Object[] copyIntoBuffer(Object[] bigBuffer, int sei) {
		// Resetting first can make the last chunk the buffer, so it may be reused here.
		this.reset();
		if (this.buffer == null || this.buffer.length < sei) {
			// At least 12 slots, so a small sei still gets room to grow.
			this.buffer = new Object[Math.max(12, sei)];
		}
		System.arraycopy(bigBuffer, 0, this.buffer, 0, sei);
		return this.buffer;
	}

	public int getBufferCapacity() {
		return this.buffer == null ? 0 : this.buffer.length;
	}


    /**
     * Drops the chunk list, so size and head must be rebuilt from scratch afterwards.
     */
    protected void reset() {
		// The last chunk is kept as the reusable buffer.
		if (this.tail != null)
			this.buffer = this.tail.getValue();

		this.tail = this.head = null;
		this.size = 0;
    }

    public <T> T[] toTypedArray(Object[] tail, int sei, Class<T> kind) {
		int size = this.size + sei;
		Object[] dst = (Object[]) Array.newInstance(kind, size);
		copyAllTo(dst, size, tail, sei);
		this.reset();
		return (T[]) dst;
    }

    /**
     * Discards any chunks and returns the kept buffer, or a new 12-slot one.
     */
    public Object[] ensureBuffer() {
		this.reset();
		Object[] buf = this.buffer;
		if (buf == null)
			this.buffer = buf = new Object[12];
		return buf;
	}
}
