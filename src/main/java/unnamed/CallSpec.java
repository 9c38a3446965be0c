package unnamed;

/**
 * A call: the URL it goes to and its HTTP method.
 */
public final class CallSpec {
    private final String url;
    private final ReflectMethod method;

    public CallSpec(String url, ReflectMethod method) {
        this.url = url;
        this.method = method;
    }
}
