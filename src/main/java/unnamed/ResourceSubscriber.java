/*
 * Base subscriber that keeps one upstream Disposable plus a container of extra resources added by
 * subclasses. onSubscribe sets the upstream only once, and onStart runs only when that succeeds.
 * isDisposed looks at the upstream alone. dispose clears the upstream, and only when that call
 * returns true does it also dispose the added resources.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceSubscriber<T> implements u30070888O0o8<T>, Disposable {
    private final AtomicReference<Disposable> upstream = new AtomicReference<>();
    private final u30070OO8oOu3007 resources = new u30070OO8oOu3007();
    @Override
    public final void onSubscribe(@NonNull Disposable resource) {
        // setOnce is given this class so it can name it when a second upstream arrives; onStart is
        // skipped in that case.
        if (EndConsumerHelper.setOnce(this.upstream, resource, this.getClass())) {
            this.onStart();
        }
    }
    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed(this.upstream.get());
    }
    @Override
    public final void dispose() {
        if (DisposableHelper.dispose(this.upstream)) {
            this.resources.dispose();
        }
    }
    protected void onStart() {
    }
    public final void add(@NonNull Disposable resource) {
        // A null resource is rejected with "resource is null" before it reaches the container.
        ObjectHelper.requireNonNull(resource, "resource is null");
        this.resources.add(resource);
    }
}
