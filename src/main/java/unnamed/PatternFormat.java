package unnamed;

/**
 * The same thing as {@link AbstractFormat}, under the name MonthDayFormat uses.
 */
public abstract class PatternFormat extends AbstractFormat {
    private static final long serialVersionUID = 1L;

    protected PatternFormat(String name) {
        super(name);
    }
}
