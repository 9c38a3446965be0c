package unnamed;

/**
 * Decides whether a value passes; {@link BooleanFilter} adds a primitive overload.
 */
public interface Filter {

    /** Returns true if the value passes the filter. */
    boolean accept(Object value);
}
