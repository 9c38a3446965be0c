package unnamed;

/**
 * A request without a body: the URL it goes to and its HTTP method.
 */
public final class NoBodySpec {
    private final String url;
    private final ReflectMethod method;

    public NoBodySpec(String url, ReflectMethod method) {
        this.url = url;
        this.method = method;
    }
}
