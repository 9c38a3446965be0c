package unnamed;

/**
 * It has no members; only the type exists, and it cannot be extended.
 */
public final class PlaceholderType {}
