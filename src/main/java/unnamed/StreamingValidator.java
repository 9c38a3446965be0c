package unnamed;

/**
 * Collects text in pieces and checks it at the end. Written from its callers.
 */
public interface StreamingValidator {
    void addCharacters(char[] ch, int start, int length);

    boolean isValid();

    void validate() throws ParseException2;
}
