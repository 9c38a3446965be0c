/*
 * Caches the single outcome of a MaybeSource and replays it to subscribers. The first live
 * subscriber triggers a one-time subscription to the source. The subject then acts as the source's
 * observer, storing the value or error and passing it to every registered observer. Observers sit
 * in a copy-on-write array swapped by compare-and-set. Swapping in TERMINATED marks the end, after
 * which new subscribers get the stored result directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 必然一个元素或错误，但是可以有个忽略的空元素
 *
 * @param <T> 主体数据
 */
public final class SingleSubject<T> extends AbstractMaybe<T> implements MaybeObserver<T> {

    /**
     * EMPTY and TERMINATED are both zero-length but are different arrays; the code tells them
     * apart by identity, not by length.
     */
    static final SingleDisposable[] EMPTY = new SingleDisposable[0];
    static final SingleDisposable[] TERMINATED = new SingleDisposable[0];

    final AtomicReference<MaybeSource<T>> source;

    final AtomicReference<SingleDisposable<T>[]> observers;

    /**
     * value and error are written before the swap to TERMINATED. Late subscribers read them only
     * after add has failed, which happens only after that swap; if both are null, the source
     * completed empty.
     */
    T value;
    Throwable error;

    public SingleSubject(MaybeSource<T> source) {
        this.source = new AtomicReference<>(source);
        this.observers = new AtomicReference<>(EMPTY);
    }


    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        SingleDisposable<T> disposable = new SingleDisposable<>(observer, this);
        // onSubscribe runs before add so the observer can dispose synchronously. The isDisposed
        // check after add then takes it back out.
        observer.onSubscribe(disposable);
        if (add(disposable)) {
            if (disposable.isDisposed()) {
                remove(disposable);
            } else {
                // getAndSet(null) ensures only the first surviving subscriber subscribes to the
                // source; later ones just wait in the array.
                MaybeSource<T> maybe = source.getAndSet(null);
                if (maybe != null) {
                    maybe.subscribe(this);
                }
            }
        } else {
            // add fails only after termination. The error is checked first, then the value, and if
            // neither is set the observer gets onComplete.
            if (!disposable.isDisposed()) {
                Throwable e = error;
                if (e != null) {
                    observer.onError(e);
                } else {
                    T v = value;
                    if (v != null) {
                        observer.onSuccess(v);
                    } else {
                        observer.onComplete();
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // getAndSet(TERMINATED) takes the current observers and blocks further add calls in one
        // atomic step.
        for (SingleDisposable<T> disposable : observers.getAndSet(TERMINATED)) {
            if (!disposable.isDisposed()) {
                disposable.downstream.onComplete();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        error = e;
        for (SingleDisposable<T> disposable : observers.getAndSet(TERMINATED)) {
            if (!disposable.isDisposed()) {
                disposable.downstream.onError(e);
            }
        }
    }

    @Override
    public void onSuccess(T t) {
        value = t;
        for (SingleDisposable<T> disposable : observers.getAndSet(TERMINATED)) {
            if (!disposable.isDisposed()) {
                disposable.downstream.onSuccess(t);
            }
        }
    }

    void remove(SingleDisposable<T> disposable) {
        for (; ; ) {
            SingleDisposable<T>[] disposables = observers.get();
            int len = disposables.length;
            // A length of 0 covers both EMPTY and TERMINATED, so removing after termination does
            // nothing.
            if (len == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < len; i++) {
                if (disposables[i] == disposable) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }
            SingleDisposable<T>[] newDisposables;
            // Removing the last observer reuses EMPTY instead of allocating a new array.
            if (len == 1) {
                newDisposables = EMPTY;
            } else {
                newDisposables = new SingleDisposable[len - 1];
                // For example, with len 3 and j 1, index 0 is copied first, then index 2 moves
                // into slot 1.
                System.arraycopy(disposables, 0, newDisposables, 0, j);
                System.arraycopy(disposables, j + 1, newDisposables, j, len - j - 1);
            }
            // If another thread swapped the array in the meantime, the loop retries with the fresh
            // array.
            if (observers.compareAndSet(disposables, newDisposables)) {
                break;
            }
        }
    }

    boolean add(SingleDisposable<T> disposable) {
        for (; ; ) {
            SingleDisposable<T>[] disposables = observers.get();
            if (disposables == TERMINATED) {
                return false;
            }
            int len = disposables.length;
            // Builds a copy one slot longer, so readers iterating the old array are never
            // affected.
            SingleDisposable<T>[] newDisposables = new SingleDisposable[len + 1];
            System.arraycopy(disposables, 0, newDisposables, 0, len);
            newDisposables[len] = disposable;
            if (observers.compareAndSet(disposables, newDisposables)) {
                return true;
            }
        }
    }

    /**
     * The reference to the parent doubles as the disposed flag: null means disposed.
     * getAndSet(null) in dispose ensures remove runs at most once.
     */
    static final class SingleDisposable<T> extends AtomicReference<SingleSubject<T>>
            implements Disposable {

        private static final long serialVersionUID = -5791853038359966195L;

        final MaybeObserver<? super T> downstream;

        SingleDisposable(MaybeObserver<? super T> downstream, SingleSubject<T> parent) {
            super(parent);
            this.downstream = downstream;
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void dispose() {
            SingleSubject<T> s = getAndSet(null);
            if (s != null) {
                s.remove(this);
            }
        }
    }


}
