/*
 * Runs a Completable built from a resource made for each subscription, and releases that resource
 * at most once when the work completes, fails or is disposed. subscribeActual gets the resource,
 * maps it to a CompletableSource and subscribes a UsingObserver to it. Failures before that point
 * are reported to the observer directly. The eager flag picks the order: eager releases the
 * resource before the terminal signal reaches downstream, non-eager after it. UsingObserver holds
 * the resource in its AtomicReference and swaps itself in as a marker, so whichever path swaps
 * first does the release.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

@SuppressWarnings("rawtypes")
public final class CompletableUsing<R> extends Completable {

    final ResourceSupplier<R> resourceSupplier;
    final Function<? super R, ? extends CompletableSource> completableFunction;
    final Consumer3<? super R> disposer;
    /**
     * When true the resource is released before downstream's terminal signal; when false, after
     * it.
     */
    final boolean eager;

    public CompletableUsing(ResourceSupplier<R> resourceSupplier, Function<? super R, ? extends CompletableSource> completableFunction, Consumer3<? super R> disposer, boolean eager) {
        this.resourceSupplier = resourceSupplier;
        this.completableFunction = completableFunction;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        R resource;

        try {
            resource = resourceSupplier.get();
        } catch (Throwable ex) {
            // No resource was created, so the error goes to the observer with nothing to release.
            ErrorPlugins.throwIfFatal(ex);
            ErrorEmitter2.error(ex, s);
            return;
        }

        CompletableSource cs;

        try {
            // A null source counts as a failure of the function and takes the catch path below.
            cs = Objects.requireNonNull(completableFunction.apply(resource), "The completableFunction returned a null CompletableSource");
        } catch (Throwable ex) {
            ErrorPlugins.throwIfFatal(ex);

            // Eager: release first. If the release also fails, both errors reach the observer as
            // one CompositeException, and the plain error report below is skipped.
            if (eager) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    ErrorPlugins.throwIfFatal(exc);
                    ErrorEmitter2.error(new CompositeException(ex, exc), s);
                    return;
                }
            }

            ErrorEmitter2.error(ex, s);

            // Non-eager: the observer has already received the error, so a release failure can
            // only go to RxJavaPlugins.onError.
            if (!eager) {
                try {
                    disposer.accept(resource);
                } catch (Throwable exc) {
                    ErrorPlugins.throwIfFatal(exc);
                    RxJavaPlugins.onError(exc);
                }
            }

            return;
        }

        // From here on the UsingObserver owns the resource and is responsible for releasing it.
        cs.subscribe(new UsingObserver<R>(s, resource, disposer, eager));
    }

    /**
     * The referenced value is the resource until release, and the observer itself afterwards.
     */
    static final class UsingObserver<R> extends AtomicReference<Object>
    implements CompletableObserver, Disposable2 {

        private static final long serialVersionUID = -674404550052917487L;
        final CompletableObserver actual;
        final Consumer3<? super R> disposer;
        final boolean eager;

        Disposable2 upstream;

        UsingObserver(CompletableObserver actual, R resource, Consumer3<? super R> disposer, boolean eager) {
            super(resource);
            this.actual = actual;
            this.disposer = disposer;
            this.eager = eager;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            if (DisposableHelper2.validate(upstream, d)) {
                upstream = d;
                // Downstream receives this observer rather than the upstream, so its dispose also
                // releases the resource.
                actual.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void dispose() {
            // Eager dispose releases the resource before cancelling the upstream; non-eager
            // cancels first and releases after.
            if (eager) {
                disposeResource();
                upstream.dispose();
                upstream = DisposableHelper2.DISPOSED;
            } else {
                upstream.dispose();
                upstream = DisposableHelper2.DISPOSED;
                disposeResource();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onComplete() {
            upstream = DisposableHelper2.DISPOSED;
            if (eager) {
                // Taking the resource and leaving the marker means a later dispose finds nothing
                // to release. If dispose got there first, the completion is dropped.
                Object resource = getAndSet(this);
                if (resource == this) {
                    return;
                }

                try {
                    disposer.accept((R) resource);
                } catch (Throwable ex) {
                    ErrorPlugins.throwIfFatal(ex);
                    // A failed release turns the completion into an error for downstream.
                    actual.onError(ex);
                    return;
                }
            }

            actual.onComplete();
            if (!eager) {
                disposeResource();
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper2.DISPOSED;
            if (eager) {
                // Same marker swap as in onComplete: if the resource was already released, the
                // error is not delivered.
                Object resource = getAndSet(this);
                if (resource == this) {
                    return;
                }
                try {
                    disposer.accept((R) resource);
                } catch (Throwable ex) {
                    ErrorPlugins.throwIfFatal(ex);
                    // The source error and the release error are delivered together.
                    e = new CompositeException(e, ex);
                }
            }

            actual.onError(e);
            if (!eager) {
                disposeResource();
            }
        }

        @SuppressWarnings("unchecked")
        void disposeResource() {
            // Shared by dispose and the non-eager paths, and the swap makes any second call a
            // no-op. Release errors go to RxJavaPlugins.onError because downstream has already
            // terminated or been disposed.
            Object resource = getAndSet(this);
            if (resource != this) {
                try {
                    disposer.accept((R) resource);
                } catch (Throwable ex) {
                    ErrorPlugins.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
