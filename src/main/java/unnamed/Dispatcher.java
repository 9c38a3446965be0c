package unnamed;

/**
 * Sending configuration attached to an {@link HttpRequest}; requests that set none share the
 * default one.
 */
public class Dispatcher {
    private static final Dispatcher DEFAULT = new Dispatcher();

    public static Dispatcher defaultDispatcher() {
        return DEFAULT;
    }
}
