/*
 * Appends objects into a chain of arrays that each hold chunkSize items plus one extra slot
 * linking to the next chunk. head marks the first chunk, tail and tailIndex mark where the next
 * item goes, and toString walks the chain from head.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkedQueue {
	final int chunkSize;
	volatile int count;
	int tailIndex;
	Object[] head;
	Object[] tail;

	public ChunkedQueue(int chunkSize) {
		this.chunkSize = chunkSize;
	}

	/**
	 * Enqueue a new element.
	 * @param o the object to add
	 */
	public void add(Object o) {
		// An empty queue starts a fresh chain and replaces any earlier head.
		if (count == 0) {
			Object[] ch = new Object[chunkSize + 1];
			head = ch;
			tail = ch;
			ch[0] = o;
			tailIndex = 1;
			count = 1;
		} else {
			int ti = tailIndex;
			if (ti == chunkSize) {
				// the last slot of a full chunk links to the next chunk
				Object[] ch = new Object[chunkSize + 1];
				ch[0] = o;
				tail[chunkSize] = ch;
				tail = ch;
				tailIndex = 1;
				count++;
			} else {
				tail[ti] = o;
				tailIndex = ti + 1;
				count++;
			}
		}

	}

	public int size() {
		return count;
	}

	@Override
	public String toString() {
		int cs2 = chunkSize;
		int cnt = count;
		List<Object> list = new ArrayList<>(cnt + 1);
		Object[] t = getHead();
		for (int j = 0, idx = 0; j < cnt; j++) {
			list.add(t[idx]);
			// After chunkSize items the walk follows the link slot; with chunkSize 2, the third
			// item sits at index 0 of the second chunk.
			if (++idx == cs2) {
				t = (Object[]) t[cs2];
				idx = 0;
			}
		}
		return list.toString();
	}

	public Object[] getHead() {
		return head;
	}
}
