package unnamed;

/**
 * A request with a body: the URL it goes to and its HTTP method.
 */
public final class BodySpec {
    private final String url;
    private final ReflectMethod method;

    public BodySpec(String url, ReflectMethod method) {
        this.url = url;
        this.method = method;
    }
}
