package unnamed;

/**
 * The body of a response, as a {@link BodyConverter} reads it.
 */
public abstract class NetResponseBody {
}
