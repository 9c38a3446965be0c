package unnamed;

/**
 * The type Disposable observer base.
 *
 * @param <T> the type parameter
 */
public abstract class DisposableObserverBase<T> implements SimpleObserver<T> {

    private Disposable disposable;

    @Override
    public final void onSubscribe(@NotNullArg Disposable d) {
        // onStart runs only when setOnce accepts d.
        if (ArbiterUtil.setOnce(this.disposable, d, this.getClass())) {
            disposable = d;
            onStart();
        }
    }

    /**
     * Disposes the current disposable and replaces it with {@link DisposableHelper#DISPOSED}.
     */
    protected final void dispose() {
        // Requires onSubscribe to have run first, since disposable is null until then.
        Disposable a = disposable;
        disposable = DisposableHelper.DISPOSED;
        a.dispose();
    }

    /**
     * Optional initialization method called when the subscription has been established successfully.
     */
    protected void onStart() {
    }

}
