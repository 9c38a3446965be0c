/*
 * Handler that takes a non-null ContentPayload and returns a payload marked as possibly null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ReceiveContentHandler {

    @MaybeNull
    ContentPayload onReceiveContent(@NonNull ContentPayload payload);
}
