/*
 * Turns each success from a Maybe source into a success, a completion or an error downstream,
 * chosen by the Notification that the selector builds from the value. subscribeActual wraps the
 * downstream in DematerializeObserver. That observer passes upstream errors and completions
 * straight through and forwards disposal to the upstream handle it stored in onSubscribe.
 */
package unnamed;

import java.util.Objects;

public final class DematerializeMaybe<T, R> extends MaybeWithUpstream<T, R> {

    final Function<? super T, Notification<R>> selector;

    public DematerializeMaybe(MaybeSource<T> source,
                              Function<? super T, Notification<R>> selector) {
        super(source);
        this.selector = selector;
    }

    @Override
    protected void subscribeActual(DownstreamObserver<? super R> observer) {
        source.subscribe(new DematerializeObserver<>(observer, selector));
    }

    static final class DematerializeObserver<T, R>
    implements DownstreamObserver<T>, Disposable2 {
        final DownstreamObserver<? super R> downstream;

        final Function<? super T, Notification<R>> selector;

        Disposable2 upstream;

        DematerializeObserver(DownstreamObserver<? super R> downstream,
                              Function<? super T, Notification<R>> selector) {
            this.downstream = downstream;
            this.selector = selector;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            // The handle is stored, and this observer announced downstream, only when validate
            // accepts it.
            if (DisposableHelper2.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Delegates to the upstream handle, so it means something only after onSubscribe has
            // stored one.
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSuccess(T value) {
            Notification<R> notification;
            try {
                // A selector that throws or returns null ends the sequence with that error, after
                // throwIfFatal has checked it.
                notification = Objects.requireNonNull(selector.apply(value), "The selector returned a null Notification");
            } catch (Throwable ex) {
                ErrorPlugins.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            // An onNext notification becomes a single success. For example, a value that the
            // selector maps to onComplete ends the Maybe with completion and no item.
            if (notification.isOnNext()) {
                downstream.onSuccess(notification.getValue());
            } else
            if (notification.isOnComplete()) {
                downstream.onComplete();
            } else {
                downstream.onError(notification.getError());
            }
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }

}
