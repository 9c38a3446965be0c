package unnamed;

import java.io.Serializable;

/**
 * A named date/time format given by a pattern string. Written from its callers (TimeFormat,
 * MonthDayFormat).
 */
public abstract class AbstractFormat implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final String name;

    protected AbstractFormat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The pattern of this format, e.g. "%h:%m:%s%z". */
    protected abstract String getFormat();
}
