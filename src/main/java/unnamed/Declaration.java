package unnamed;

/**
 * Where a property is declared.
 */
public final class Declaration {
    private Declaration() {
    }

    /** A piece of declaration information given as text. */
    public static class Info {
        private final String text;

        public Info(String text) {
            this.text = text;
        }

        public String text() {
            return text;
        }
    }
}
