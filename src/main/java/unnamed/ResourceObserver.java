/*
 * Observer that accepts one upstream Disposable and owns a group of extra resources tied to its
 * lifetime. onSubscribe stores the upstream through setOnce and calls onStart only when that store
 * succeeds. dispose releases the added resources only when DisposableHelper reports that it
 * disposed the upstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserver<T> implements SimpleObserver<T>, Disposable {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();
    @Override
    public final void onSubscribe(Disposable onSubscribe) {

        if (ArbiterUtil.setOnce(this.upstream, onSubscribe, getClass())) {
            this.onStart();
        }
    }

    /**
     * Hook that runs after the upstream is accepted; the default does nothing.
     */
    protected void onStart() {}

    @Override
    public final boolean isDisposed() {
        // State is taken from the upstream alone, so added resources do not affect it.
        return DisposableHelper.isDisposed(upstream.get());
    }

    @Override
    public final void dispose() {
        if (DisposableHelper.dispose(upstream)) {
            disposables.dispose();
        }
    }

    public final void add(@NotNullArg Disposable subscription) {
         // A null resource is rejected with the message "resource is null" before anything is
         // added.
         Preconditions2.requireNonNull(subscription, "resource is null");
        disposables.add(subscription);
    }
}
