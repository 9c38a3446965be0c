/*
 * Base observer that accepts a single upstream Disposable2 and owns a list of extra resources.
 * onStart runs only when the first upstream is stored. Disposing releases the attached resources
 * only when disposing the upstream reports success.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ResourceObserverBase implements CompletionObserver, Disposable2 {

    private final AtomicReference<Disposable2> upstream;
    private final DisposableList resources;

    public ResourceObserverBase() {
        this.upstream = new AtomicReference<Disposable2>();
        this.resources = new DisposableList();
    }

    // 上游首次设置成功后调用
    protected void onStart() {
    }

    @Override
    public final void onSubscribe(@Beta Disposable2 d) {
        // The class is passed so that a second subscription can be reported against the concrete
        // subclass.
        if (SubscribeOnceHelper.setOnce(this.upstream, d, this.getClass())) {
            onStart();
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper2.isDisposed(upstream.get());
    }

    @Override
    public final void dispose() {
        // The resources are disposed only when disposing the upstream returns true, which keeps
        // repeated dispose calls from disposing them again.
        if (DisposableHelper2.dispose(upstream)) {
            resources.dispose();
        }
    }

    public final void add(@Beta Disposable2 resource) {
        Objects.requireNonNull(resource, "resource is null");
        resources.add(resource);
    }

}
