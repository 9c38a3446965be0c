package unnamed;

/**
 * The name given to a creator parameter.
 */
public final class ParamName {
    private final String name;

    private ParamName(String name) {
        this.name = name;
    }

    public static ParamName of(String name) {
        return new ParamName(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
