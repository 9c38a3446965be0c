/*
 * Abstract single-value observer that also acts as its own Disposable2. setOnce stores the
 * upstream disposable atomically through AtomicUtils, and onStart runs only when that store
 * succeeds. Extra resources registered with addResource are kept in a DisposableList. isDisposed
 * reports the state of the upstream alone.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver2<T> implements SingleObserver<T>, Disposable2 {

    private final AtomicReference<Disposable2> upstream;

    private final DisposableList resources;

    public ResourceObserver2() {
        this.upstream = new AtomicReference<>();
        this.resources = new DisposableList();
    }

    @Override
    public final void setOnce(@NotNull Disposable2 disposable) {
        if (AtomicUtils.setOnce(upstream, disposable, getClass())) {
            // onStart is called only on the successful first set, so subclasses see it at most
            // once for each accepted upstream.
            onStart();
        }
    }

    /**
     * This hook does nothing by default; subclasses override it to begin work once the upstream is
     * attached.
     */
    protected void onStart() {

    }

    public final void addResource(@NotNull Disposable2 resource) {
        // A null resource fails here with a NullPointerException carrying the message resource is
        // null.
        Objects.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

    @Override
    public final boolean isDisposed() {
        final Disposable2 disposable = upstream.get();
        return DisposableHelper2.isDisposed(disposable);
    }

    // Added resources are disposed only when the upstream is disposed here for the first time.
    @Override
    public final void dispose() {
        if (DisposableHelper2.dispose(upstream)) {
            resources.dispose();
        }
    }
}
