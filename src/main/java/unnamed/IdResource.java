package unnamed;

/**
 * The annotated int is a resource id.
 */
public @interface IdResource {
}
