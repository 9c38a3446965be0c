/*
 * Wraps an observer so that onNext, onError and onComplete calls from any thread reach it one at a
 * time. The first caller becomes the emitter and drains whatever other threads queue meanwhile.
 * Once a terminal signal is delivered, nothing more is delivered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands signals that may come from several threads to an observer one at a time, in order, and
 * nothing after the end.
 */
public final class SerialObserver<T> implements Observer<T>, Disposable2 {
    final Observer<? super T> downstream;

    Disposable2 upstream;

    /** True while a thread is emitting; others queue their signals. */
    private boolean emitting;
    private List<Object> queued;
    /**
     * Volatile so the unlocked checks in the signal methods see a terminal state set on another
     * thread, either by dispose or by delivering a terminal signal.
     */
    private volatile boolean done;

    public SerialObserver(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item disposes upstream and becomes an onError, so the downstream never sees a
        // null onNext.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with a null value."));
            return;
        }
        emit(t);
    }

    @Override
    public void onError(Throwable e) {
        // An error after the end cannot go downstream, so it is passed to the global RxJavaPlugins
        // handler.
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        emit(new ErrorSignal(e));
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        emit(CompleteSignal.COMPLETE);
    }

    /** Emits {@code signal} now, or queues it for the thread that is emitting. */
    private void emit(Object signal) {
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                if (queued == null) {
                    queued = new ArrayList<>();
                }
                queued.add(signal);
                return;
            }
            emitting = true;
        }
        // For example, while A delivers item 1, B queues 2 and C queues 3. A then takes [2, 3],
        // delivers 2 in the inner loop and 3 as the next signal, finds no queue and clears
        // emitting. A downstream calling back into this also queues, since emitting is set.
        for (;;) {
            if (deliver(signal)) {
                return;
            }
            List<Object> next;
            synchronized (this) {
                next = queued;
                queued = null;
                if (next == null) {
                    emitting = false;
                    return;
                }
            }
            for (int i = 0; i < next.size() - 1; i++) {
                if (deliver(next.get(i))) {
                    return;
                }
            }
            signal = next.get(next.size() - 1);
        }
    }

    /** Delivers one signal; true if it ended the downstream. */
    @SuppressWarnings("unchecked")
    private boolean deliver(Object signal) {
        // Done is set before the downstream is called, so every later emit returns at once even
        // though emitting stays true.
        if (signal == CompleteSignal.COMPLETE) {
            done = true;
            downstream.onComplete();
            return true;
        }
        if (signal instanceof ErrorSignal) {
            done = true;
            downstream.onError(((ErrorSignal) signal).error);
            return true;
        }
        downstream.onNext((T) signal);
        return false;
    }

    enum CompleteSignal {
        COMPLETE
    }

    static final class ErrorSignal {
        final Throwable error;

        ErrorSignal(Throwable error) {
            this.error = error;
        }
    }
}
