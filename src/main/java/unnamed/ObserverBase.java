package unnamed;

public interface ObserverBase {
    void onSubscribe(@Nullable2 Subscription2 sub);

    boolean isDisposed();

    void setDisposable(@Nullable2 Releasable resource);

    void onComplete();

    void onError(@NotNullArg Throwable error);

    boolean tryOnError(@NotNullArg Throwable error);
}
