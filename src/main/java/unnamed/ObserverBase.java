/*
 * Callbacks for one observer: subscription, disposal state, resource attachment, completion,
 * errors, and an error attempt that reports a boolean.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObserverBase {
    void onSubscribe(@Nullable Subscription2 sub);

    boolean isDisposed();

    void setDisposable(@Nullable Releasable resource);

    void onComplete();

    void onError(@NotNullArg Throwable error);

    boolean tryOnError(@NotNullArg Throwable error);
}
