/*
 * Request call that ignores its context and attributes and returns a new FakeItalicSpan on every
 * call.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class ObjectFactory implements RequestCall {
    @Nullable
    @Override
    public Object execute(@NonNull RequestConfig context, @NonNull KeyValueStore attributes) {
        return new FakeItalicSpan();
    }
}
