/*
 * Adapts a callback-style CompletionSource into a Completable. Each subscriber gets its own
 * Emitter, which is handed to the observer first and then to the source. The Emitter holds the
 * resource the source registers in an atomic reference. The first terminal signal swaps in the
 * DISPOSED marker, so only one of onComplete or onError reaches downstream, and the resource is
 * released after it. Exceptions thrown by source.subscribe are routed into onError unless they are
 * fatal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SourceObservable3 extends CompletableBase {

    final CompletionSource source;

    public SourceObservable3(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletionObserver observer) {
        Emitter parent = new Emitter(observer);
        // onSubscribe comes before the source runs, so the observer holds the Emitter and can
        // dispose it before any signal arrives.
        observer.onSubscribe(parent);

        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    static final class Emitter
    extends AtomicReference<Disposable2>
    implements CompletionEmitter, Disposable2  {
        private static final long serialVersionUID = -2467358622224974244L;

        final CompletionObserver downstream;

        Emitter(CompletionObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            if (get() != DisposableHelper2.DISPOSED) {
                // getAndSet makes the terminal switch atomic: whichever caller loses the swap sees
                // DISPOSED and does nothing.
                Disposable2 d = getAndSet(DisposableHelper2.DISPOSED);
                if (d != DisposableHelper2.DISPOSED) {
                    try {
                        downstream.onComplete();
                    } finally {
                        // The registered resource is disposed only after the downstream call and
                        // even if that call throws; null means nothing was registered.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
        	// An error that arrives after termination or disposal goes to the global RxPlugins
        	// handler instead of being dropped.
        	if (!tryOnError(t)) {
        		RxPlugins.onError(t);
        	}
        }

        @Override
        public boolean tryOnError(Throwable t) {
            // A null Throwable is replaced with a NullPointerException so downstream receives a
            // non-null error.
            if (t == null) {
                t = ErrorUtil.createNullPointerException("onError called with a null Throwable.");
            }
            if (get() != DisposableHelper2.DISPOSED) {
                Disposable2 d = getAndSet(DisposableHelper2.DISPOSED);
                if (d != DisposableHelper2.DISPOSED) {
                    try {
                        downstream.onError(t);
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return true;
                }
            }
        	return false;
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper2.isMarkedDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper2.disposeReference(this);
        }

        @Override
        public void setCancellable(CancelAction s) {
            setDisposable(new CancelActionDisposable(s));
        }

        @Override
        public void setDisposable(Disposable2 d) {
            DisposableHelper2.set(this, d);
        }

        @Override
        public String toString() {
            return String.format("%s{%s}", Emitter.class.getSimpleName(), super.toString());
        }
    }
}
