/*
 * Base observer that stores its upstream subscription in an atomic reference, accepts it at most
 * once as decided by AtomicUtils.setOnce, and reports itself disposed when that reference holds
 * the shared DISPOSED marker.
 */
package unnamed;

import androidx.annotation.NonNull;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractDisposableObserver implements EventObserver, Disposable2 
{
    final AtomicReference<Disposable2> upstream = new AtomicReference<>();
    
    // Called once the upstream has been set.
    protected void onStart() {
    }
    
    @Override
    public final void onSubscribe(@NonNull final Disposable2 disposable) {
        // onStart runs only when setOnce returns true, so a rejected second subscription never
        // triggers it.
        if (AtomicUtils.setOnce(this.upstream, disposable, this.getClass())) {
            this.onStart();
        }
    }
    
    @Override
    public final boolean isDisposed() {
        return this.upstream.get() == DisposableHelper2.DISPOSED;
    }
    
    @Override
    public final void dispose() {
        DisposableHelper2.dispose(this.upstream);
    }
}
