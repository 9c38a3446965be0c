package unnamed;

import androidx.annotation.NonNull;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer that accepts one upstream subscription and owns a list of extra resources, which are
 * disposed together with it.
 */
public abstract class DisposableObserver<T> implements DownstreamObserver<T>, Disposable2 {

    private final AtomicReference<Disposable2> subscription = new AtomicReference<>();
    private final DisposableList resources = new DisposableList();

    @Override
    public final void onSubscribe(@NonNull Disposable2 s) {
        // onStart runs only when this call is the one that set the subscription. A second
        // onSubscribe does not run it again.
        if (AtomicUtils.setOnce(subscription, s, getClass())) {
            onStart();
        }
    }

    /**
     * Returns true if this Observer has been cancelled.
     *
     * @return {@code true} if unsubscribed, {@code false} otherwise
     */
    @Override
    public final boolean isDisposed() {
        return DisposableHelper2.isDisposed(subscription.get());
    }

    /**
     * Cancels the subscription (if any) and disposes the resources associated with
     * this Observer (if any).
     */
    @Override
    public final void dispose() {
        // Resources are disposed only when disposing the subscription reports true. Otherwise they
        // stay untouched.
        if (DisposableHelper2.dispose(subscription)) {
            resources.dispose();
        }
    }

    /**
     * Called once the subscription has been set on this observer; override this
     * to perform initialization.
     */
    protected void onStart() {
    }

    /**
     * Adds a resource that is disposed together with this Observer.
     *
     * @param resource the resource to add
     * @throws NullPointerException if {@code resource} is {@code null}
     */
    public final void add(@NonNull Disposable2 resource) {
        Objects.requireNonNull(resource, "resource is null");
        // Resources can be added before or after subscribing.
        resources.add(resource);
    }
}
