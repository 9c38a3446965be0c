package unnamed;

public interface ReceiveContentHandler {

    /**
     * May return null. The payload passed in is never null.
     */
    @MaybeNull
    ContentPayload onReceiveContent(@NeverNull ContentPayload payload);
}
