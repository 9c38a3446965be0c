/*
 * Unchecked exception built from either a message or a wrapped cause.
 */
package unnamed;

public class ProviderException extends RuntimeException {
    public ProviderException(String detailMessage) {
        super(detailMessage);
    }

    public ProviderException(Throwable throwable) {
        super(throwable);
    }
}
