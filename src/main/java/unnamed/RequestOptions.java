package unnamed;

/**
 * Options a {@link RequestSigner2} takes along when it builds a request. The signer base hands
 * them on to its subclasses and reads none itself.
 */
public class RequestOptions {
}
