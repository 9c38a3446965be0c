/*
 * Processor of resources that chooses a ProcessStrategy from decode options.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RequestProcessor<T> extends Processor<Resource<T>> {

    @NonNull
    ProcessStrategy process(@NonNull DecodeOptions options);
}
