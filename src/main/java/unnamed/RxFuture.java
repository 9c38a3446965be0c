package unnamed;

import java.util.concurrent.Future;

/**
 * A {@link Future} that is also an {@link ImageTarget}.
 *
 * @param <ValueT> The result value
 */
public interface RxFuture<ValueT> extends Future<ValueT>, ImageTarget<ValueT> {
}
