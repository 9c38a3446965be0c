package unnamed;

import androidx.annotation.NonNull;

/**
 * A disposable wrapping a Runnable, which is run by {@link #release(Runnable)}.
 */
final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void release(@NonNull Runnable value) {
        // Runs on the thread that triggers disposal.
        value.run();
    }

    @Override
    public String toString() {
        // Shows the disposed state and the currently held value.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
