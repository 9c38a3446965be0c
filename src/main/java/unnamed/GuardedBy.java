package unnamed;

/**
 * The annotated field is read and written only while holding the named lock.
 */
public @interface GuardedBy {
    String value();
}
