package unnamed;

/**
 * The annotated method is not to be inlined into its callers.
 */
public @interface NoInline {
}
