package unnamed;

/**
 * The schema a format is read and written with.
 */
public class Schema {
}
