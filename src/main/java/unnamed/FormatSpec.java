package unnamed;

/**
 * Settings of the form a value is written in.
 */
public final class FormatSpec {
    private FormatSpec() {
    }

    /** The shape a value is written as. */
    public enum Shape {
        ARRAY, NUMBER;

        public boolean isNumeric() {
            return this == NUMBER;
        }
    }

    /** The format settings found for a property or type. */
    public static class Value {
        private final Shape shape;

        public Value(Shape shape) {
            this.shape = shape;
        }

        public Shape getShape() {
            return shape;
        }
    }
}
