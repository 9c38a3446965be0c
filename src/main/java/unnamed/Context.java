package unnamed;

/**
 * A handling context: it carries the value handed on to {@link ServiceInfo#handle}.
 */
public class Context {

    public final Object value;

    public Context(Object value) {
        this.value = value;
    }
}
