package unnamed;

/**
 * Marks a class that holds the calls of one Android API level.
 */
public @interface ApiHelperMarker {
}
