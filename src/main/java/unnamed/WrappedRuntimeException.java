package unnamed;

import androidx.annotation.Nullable;

/**
 * Runtime exception with an optional message.
 */
final class WrappedRuntimeException extends RuntimeException {
  WrappedRuntimeException(@Nullable String message) {
    // message may be null, in which case getMessage returns null.
    super(message);
  }
}
