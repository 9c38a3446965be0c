/*
 * Declares how to register an activity-result contract with a callback, returning a ValueSink2
 * that takes the contract's input; the second form names the ActivityResultRegistry to use.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultRegistry;

public interface ResultLauncherOwner {
    @NonNull
    <I, O> ValueSink2<I> registerForActivityResult(@NonNull ResultContract<I, O> contract,
                                                   @NonNull ValueConsumer<O> callback);

    @NonNull
    <I, O> ValueSink2<I> registerForActivityResult(@NonNull ResultContract<I, O> contract,
                                                   @NonNull ActivityResultRegistry registry,
                                                   @NonNull ValueConsumer<O> callback);
}
