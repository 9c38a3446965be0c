/*
 * Singleton format registered under the name gMonthDay, supplying its pattern through getFormat.
 */
package unnamed;

public class MonthDayFormat extends PatternFormat{
    private static final long serialVersionUID = 1L;
    public static final MonthDayFormat INSTANCE = new MonthDayFormat();

    private MonthDayFormat() {
        super("gMonthDay");
    }

    @Override
    protected final String  getFormat() {
        return "--%M-%D%z";
    }
}
