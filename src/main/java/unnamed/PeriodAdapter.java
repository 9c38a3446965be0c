/*
 * Reads a java.time.Period from text with Period.parse; a parse failure goes to the inherited
 * error handler, whose result becomes the returned value.
 */
package unnamed;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.Period;

public class PeriodAdapter extends TypeAdapterBase {
    /**
     * Single shared instance; the private constructor allows no others.
     */
    public static final PeriodAdapter INSTANCE;

    private PeriodAdapter() {
    }

    @Override
    protected Period readPeriod(final String s, final DeserializeContext context) throws IOException {
        Period period;
        try {
            period = Period.parse(s);
        }
        catch (DateTimeException e) {
            period = (Period) this.handleParseError(context, Period.class, e, s);
        }
        return period;
    }

    static {
        INSTANCE = new PeriodAdapter();
    }
}
