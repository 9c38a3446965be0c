/*
 * Each item is delivered before it is tested, and the first match disposes upstream and completes,
 * so the matching item is the last one delivered. TakeWhileObserver hands itself to downstream as
 * the disposable, delegates Oo0 and dispose to upstream, and guards every terminal event with a
 * done flag.
 */
package unnamed;

// Emits each item and completes right after the first item that matches the predicate.
public final class TakeWhileObservable<T> extends O0Oo0oO<T, T> {
    final z6<? super T> predicate;

    static final class TakeWhileObserver<T> implements u3007ou30070Ou3007800<T>, O80800 {
        /**
         * Set by completion, error or a predicate match; once it is true, onNext ignores items and
         * onComplete is dropped.
         */
        boolean done;
        final u3007ou30070Ou3007800<? super T> downstream;
        final z6<? super T> predicate;
        O80800 upstream;

        TakeWhileObserver(u3007ou30070Ou3007800<? super T> observer, z6<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void Oo(O80800 d) {
            if (OoO00O8.oo(this.upstream, d)) {
                this.upstream = d;
                this.downstream.Oo(this);
            }
        }

        @Override
        public boolean Oo0() {
            return this.upstream.Oo0();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // An error that arrives after termination is routed to bp.〇8OO〇OOo instead of
                // downstream, so downstream sees at most one terminal event.
                bp.〇8OO〇OOo(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public void onNext(T value) {
            if (!this.done) {
                // For example, with predicate x > 2 and items 1, 2, 3, 4, downstream gets 1, 2 and
                // 3, then completion.
                this.downstream.onNext(value);
                try {
                    if (!this.predicate.test(value)) {
                        return;
                    }
                } catch (Throwable ex) {
                    oou3007u3007o8.〇0〇oO08(ex);
                    this.upstream.dispose();
                    // Going through onError sets done, so a later error from upstream does not
                    // reach downstream.
                    onError(ex);
                    return;
                }
                // done is set before dispose and onComplete, so an upstream completion that still
                // arrives is ignored instead of completing downstream twice.
                this.done = true;
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }
    }

    public TakeWhileObservable(u3007u300788Ou30070<T> source, z6<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void O08o0O(u3007ou30070Ou3007800<? super T> observer) {
        oOO08O〇8.〇0〇oO08(new TakeWhileObservable.TakeWhileObserver<>(observer, this.predicate));
    }
}
