package unnamed;

/**
 * Checks XML names. Written from its callers (StringTypeHandler).
 */
public final class NameChecker {
    private NameChecker() {
    }

    /**
     * Whether s is an XML name: a letter, '_' or ':' first, then letters, digits, '.', '-', '_'
     * or ':'.
     */
    public static boolean isValidName(String s) {
        if (s.isEmpty()) {
            return false;
        }
        char first = s.charAt(0);
        if (!Character.isLetter(first) && first != '_' && first != ':') {
            return false;
        }
        for (int i = 1; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '-' && c != '_' && c != ':') {
                return false;
            }
        }
        return true;
    }
}
