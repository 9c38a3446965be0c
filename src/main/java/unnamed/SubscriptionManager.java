/*
 * Contract for managing a set of StreamSubscription objects. It can check support, read the set,
 * add or remove one subscription, or replace the whole set. It also registers result callbacks
 * along with an Activity and an Executor; removeListener takes the same callback instance.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

@ExperimentalWarning
public interface SubscriptionManager {

    @NotNull
    Set<StreamSubscription> getSubscriptions();

    boolean isSupported();

    void subscribe(@NotNull StreamSubscription streamSubscription);

    void setSubscriptions(@NotNull Set<? extends StreamSubscription> streamSubscription);

    void unsubscribe(@NotNull StreamSubscription streamSubscription);

    void addListener(
            @NotNull Activity activity,
            @NotNull Executor executor,
            @NotNull ResultCallback<List<StreamInfo>> callback);

    void removeListener(@NotNull ResultCallback<List<StreamInfo>> callback);
}
