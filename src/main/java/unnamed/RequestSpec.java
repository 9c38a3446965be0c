package unnamed;

/**
 * A request: the URL it goes to and its HTTP method.
 */
public final class RequestSpec {
    private final String url;
    private final ReflectMethod method;

    public RequestSpec(String url, ReflectMethod method) {
        this.url = url;
        this.method = method;
    }
}
