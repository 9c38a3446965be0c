package unnamed;

/**
 * A form request: the URL it goes to and its HTTP method.
 */
public final class FormSpec {
    private final String url;
    private final ReflectMethod method;

    public FormSpec(String url, ReflectMethod method) {
        this.url = url;
        this.method = method;
    }
}
