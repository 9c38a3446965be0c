/*
 * Caches every item from a source in a chain of fixed-size array nodes and replays the whole
 * sequence, then the terminal signal, to each subscriber whenever it subscribes. The source is
 * subscribed once, on the first subscription; onNext appends to the chain, bumps the item count
 * and then drains each current subscriber. Each PublishSubscriber keeps its own node, slot and
 * emitted count, and its AtomicInteger value serialises its drain loop. The subscriber array is
 * replaced copy-on-write and swapped for TERMINATED on completion or error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends AbstractMaybe<T, T> implements SimpleObserver<T> {
	/**
	 * EMPTY and TERMINATED are both empty but are told apart by identity; add refuses to join
	 * TERMINATED.
	 */
	static final PublishSubscriber[] EMPTY = new PublishSubscriber[0];
	static final PublishSubscriber[] TERMINATED = new PublishSubscriber[0];
	Throwable error;
	volatile boolean done;
	/**
	 * Slots filled in lastNode: with bufferSize 2 and items a, b, c, firstNode holds a and b, a
	 * second node holds c, size is 1 and index is 3.
	 */
	int size;
	/**
	 * Total items received; onNext writes this volatile only after storing the item, so a drain
	 * that reads the new count also sees the stored value.
	 */
	volatile long index;
	final int bufferSize;
	final AtomicBoolean once;
	final Node2<T> firstNode;
	Node2<T> lastNode;
	final AtomicReference<PublishSubscriber<T>[]> subscribers;

	public PublishSubject(BufferSizes<T> source, int bufferSize) {
		super(source);
		this.bufferSize = bufferSize;
		this.once = new AtomicBoolean();
		this.firstNode = new Node2<>(bufferSize);
		this.lastNode = this.firstNode;
		this.subscribers = new AtomicReference<>(EMPTY);
	}

	/**
	 * Retries until the compare-and-set succeeds, copying every entry except the found one; an
	 * absent subscriber or an empty array leaves the state unchanged.
	 */
	void remove(PublishSubscriber<T> subscriber) {
		PublishSubscriber[] next;
		PublishSubscriber[] current;
		do {
			current = (PublishSubscriber[]) this.subscribers.get();
			int l = current.length;
			if (l == 0) {
				return;
			}
			int found = -1;
			for (int j = 0; j < l; j++) {
				if (current[j] == subscriber) {
					found = j;
					break;
				}
			}
			if (found < 0) {
				return;
			}
			if (l == 1) {
				next = EMPTY;
			} else {
				next = new PublishSubscriber[l - 1];
				System.arraycopy(current, 0, next, 0, found);
				System.arraycopy(current, found + 1, next, found, l - found - 1);
			}
		} while (!this.subscribers.compareAndSet(current, next));
	}

	@Override
	protected void subscribeActual(SimpleObserver<? super T> observer) {
		PublishSubscriber<T> ps = new PublishSubscriber<>(observer, this);
		observer.onSubscribe(ps);
		// Adding before connecting or draining lets the subscriber see items signalled from then
		// on; if already terminated, add does nothing and drain still replays the cache and the
		// terminal signal.
		add(ps);
		// Only the first subscriber connects to the source; later ones replay the cached items.
		if ((this.once.get()) || (!this.once.compareAndSet(false, true))) {
			drain(ps);
		} else {
			this.source.subscribe(this);
		}
	}

	boolean isStarted() {
		return this.once.get();
	}

	@Override
	public void onSubscribe(Disposable d) {
	}

	/**
	 * Only the caller that raises the counter from 0 runs the loop; other callers just add to it,
	 * and the loop repeats until addAndGet(-missed) reports no further calls.
	 */
	void drain(PublishSubscriber<T> ps) {
		if (ps.getAndIncrement() != 0) {
			return;
		}
		long emitted = ps.emitted;
		int index = ps.index;
		Node2<T> node = ps.node;
		SimpleObserver<? super T> downstream = ps.downstream;
		int bufferSize = this.bufferSize;
		int missed = 1;
		while (!ps.cancelled) {
			boolean empty;
			boolean d = this.done;
			empty = this.index == emitted;
			if ((d) && (empty)) {
				ps.node = null;
				Throwable ex = this.error;
				if (ex != null) {
					downstream.onError(ex);
				} else {
					downstream.onComplete();
				}
				return;
			}
			if (empty) {
				ps.emitted = emitted;
				ps.index = index;
				ps.node = node;
				missed = ps.addAndGet(-missed);
				if (missed == 0) {
					return;
				}
			} else {
				// A cursor at bufferSize means the current node is full, and the next node must
				// exist because the total count shows more items.
				if (index == bufferSize) {
					node = node.next;
					index = 0;
				}
				downstream.onNext((T) node.values[index]);
				index += 1;
				emitted += 1L;
			}
		}
		ps.node = null;
	}

	@Override
	public void onComplete() {
		this.done = true;

		PublishSubscriber<T>[] array;
		int n = (array = (PublishSubscriber[]) this.subscribers.getAndSet(TERMINATED)).length;
		for (int j = 0; j < n; j++) {
			PublishSubscriber<T> ps = array[j];
			drain(ps);
		}
	}

	@Override
	public void onError(Throwable t) {
		this.error = t;
		this.done = true;

		PublishSubscriber<T>[] array;
		int n = (array = (PublishSubscriber[]) this.subscribers.getAndSet(TERMINATED)).length;
		for (int j = 0; j < n; j++) {
			PublishSubscriber<T> ps = array[j];
			drain(ps);
		}
	}

	@Override
	public void onNext(T t) {
		int s = this.size;
		Node2<T> n;
		if (s == this.bufferSize) {
			n = new Node2<>(s);
			n.values[0] = t;
			this.size = 1;
			this.lastNode.next = n;
			this.lastNode = n;
		} else {
			this.lastNode.values[s] = t;
			this.size = (s + 1);
		}
		this.index += 1L;
		PublishSubscriber<T>[] array;
		int count = (array = (PublishSubscriber[]) this.subscribers.get()).length;
		for (int j = 0; j < count; j++) {
			PublishSubscriber<T> ps = array[j];
			drain(ps);
		}
	}

	boolean hasSubscribers() {
		return ((PublishSubscriber[]) this.subscribers.get()).length != 0;
	}

	long getCurrentIndex() {
		return this.index;
	}

	void add(PublishSubscriber<T> ps) {
		PublishSubscriber[] next;
		PublishSubscriber[] current;
		do {
			current = (PublishSubscriber[]) this.subscribers.get();
			if (current == TERMINATED) {
				return;
			}
			int l = current.length;
			next = new PublishSubscriber[l + 1];
			System.arraycopy(current, 0, next, 0, l);
			next[l] = ps;
		} while (!this.subscribers.compareAndSet(current, next));
	}

	static final class Node2<T> {
		final T[] values;
		volatile Node2<T> next;

		Node2(int bufferSize) {
			this.values = (T[]) new Object[bufferSize];
		}
	}

	static final class PublishSubscriber<T> extends AtomicInteger implements Disposable {
		private static final long serialVersionUID = 6770240836423125754L;
		final SimpleObserver<? super T> downstream;
		final PublishSubject<T> parent;
		Node2<T> node;
		int index;
		long emitted;
		volatile boolean cancelled;

		PublishSubscriber(SimpleObserver<? super T> downstream, PublishSubject<T> parent) {
			this.downstream = downstream;
			this.parent = parent;
			this.node = parent.firstNode;
		}

		@Override
		public boolean isDisposed() {
			return this.cancelled;
		}

		@Override
		public void dispose() {
			if (!this.cancelled) {
				this.cancelled = true;
				this.parent.remove(this);
			}
		}
	}
}
