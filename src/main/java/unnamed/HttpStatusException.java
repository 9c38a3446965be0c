/*
 * IOException that carries the HTTP status code of a failed request. Every constructor ends in the
 * three-argument one, which appends the code to the message and keeps an optional cause.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.io.IOException;

public final class HttpStatusException extends IOException {
   private static final long serialVersionUID = 1L;
   public static final int UNKNOWN_STATUS = -1;
   private final int statusCode;

   @Deprecated
   public HttpStatusException(String msg) {
      // Uses -1, the value of UNKNOWN_STATUS, when no code is known.
      this(msg, -1);
   }

   public int getStatusCode() {
      return this.statusCode;
   }

   public HttpStatusException(String msg, int statusCode) {
      this(msg, statusCode, null);
   }

   public HttpStatusException(int statusCode) {
      this("Http request failed", statusCode);
   }

   public HttpStatusException(String msg, int statusCode, @Nullable Throwable t) {
      // For example, code 404 with the default text gives "Http request failed, status code: 404".
      super(msg + ", status code: " + statusCode, t);
      this.statusCode = statusCode;
   }
}
