package unnamed;

/**
 * A value, parameter or type could not be parsed. Written from its callers.
 */
public class ParseException2 extends Exception {
    private static final long serialVersionUID = 1L;

    public ParseException2(String message) {
        super(message);
    }
}
