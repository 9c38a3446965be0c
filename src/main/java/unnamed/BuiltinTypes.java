package unnamed;

/**
 * Built-in datatypes by name. Written from its callers (TokenParam, whose base type TOKEN is).
 */
public final class BuiltinTypes {
    /** The base type of the token type. */
    public static final SimpleTypeDefinition TOKEN = StringType.INSTANCE;

    private BuiltinTypes() {
    }
}
